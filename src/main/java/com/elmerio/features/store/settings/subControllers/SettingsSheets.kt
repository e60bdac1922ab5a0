package com.elmerio.features.store.settings.subControllers

import app.screens.lambdas.StoreAboutArgsLambda
import com.elmerio.bases.SheetFragment
import com.elmerio.models.StoreAbout

/** The settings sheet to pick the store's currency. */
class SettingsCurrencySheetFragment : SheetFragment()

/** The settings sheet to pick the app language (arguments: "language_list"). */
class SettingsLanguageSheetFragment : SheetFragment()

/** The settings sheet of the store's pages and contacts under a parent entry (arguments: "parent_store_about", "store_about_list"). */
class SettingsOptionsSheetFragment : SheetFragment() {
    val selectedAbout: Lazy<StoreAbout?> = lazy { StoreAboutArgsLambda(this, 0)() as StoreAbout? }
    var onPagesSelected: ((StoreAbout) -> Unit)? = null
    var onOtherSelected: ((StoreAbout) -> Unit)? = null
}
