/*
 * Dismisses the language sheet fragment when a supported language is picked; the picked language
 * itself is not used by this callback.
 */
package app.screens.lambdas

import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel

class LanguageSelectedLambda(private val fragment: SettingsLanguageSheetFragment) : Function1<SchemaModel.Supported, kotlin.Unit> {
        override fun invoke(language: SchemaModel.Supported) {
            fragment.dismiss()
        }
    }
