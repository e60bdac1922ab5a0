/*
 * Routes a picked StoreAbout by the selected parent's type: Pages goes to onPagesSelected and
 * other types go to onOtherSelected. It returns null if there is no parent, the type is null, or
 * the handler is unset.
 */
package app.screens.lambdas

import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.StoreAbout

class StoreAboutSelectedLambda(private val fragment: SettingsOptionsSheetFragment) : Function1<StoreAbout, kotlin.Unit?> {
        override fun invoke(storeAbout: StoreAbout): kotlin.Unit? {
            val parent = fragment.selectedAbout.value ?: return null
            return when (parent.type) {
                null -> null
                StoreAbout.ContactType.Pages -> fragment.onPagesSelected?.invoke(storeAbout)
                else -> fragment.onOtherSelected?.invoke(storeAbout)
            }
        }
    }
