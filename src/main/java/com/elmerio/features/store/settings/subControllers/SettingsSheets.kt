package com.elmerio.features.store.settings.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.MultiItemAdapter
import app.screens.lambdas.LanguageSelectedLambda
import app.screens.lambdas.MultiActionLambda
import app.screens.lambdas.SettingsLanguageArgsLambda
import app.screens.lambdas.StoreAboutArgsLambda
import app.screens.lambdas.StoreAboutSelectedLambda
import bindings.rowList
import com.elmerio.App
import com.elmerio.bases.SheetFragment
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import preferences.CurrencyProvider

/** The settings sheet to pick the store's currency; the choice is kept as the current currency. */
class SettingsCurrencySheetFragment : SheetFragment() {
    /**
     * One row per schema currency, labelled by its code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, (requireContext().applicationContext as App).component.schemaPreferences.getCurrencies(), { it.code }) {
            // The currency is saved before MultiActionLambda 0 receives it, so the stored choice
            // is already current when it is passed on.
            CurrencyProvider(requireContext()).save(it)
            MultiActionLambda(this, 0)(it)
        }
}

/** The settings sheet to pick the app language (arguments: "language_list"); the choice is kept as the app language. */
class SettingsLanguageSheetFragment : SheetFragment() {
    /**
     * An absent list argument gives an empty list, so the sheet shows no rows. Rows are labelled
     * by ISO code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, (SettingsLanguageArgsLambda(this)() as List<SchemaModel.Supported>?).orEmpty(), { it.isoCode }) {
            (requireContext().applicationContext as App).component.languagePreferences.saveLanguage(it)
            // The language is saved before LanguageSelectedLambda receives it.
            LanguageSelectedLambda(this)(it)
        }
}

/** The settings sheet of the store's pages and contacts under a parent entry (arguments: "parent_store_about", "store_about_list"). */
class SettingsOptionsSheetFragment : SheetFragment() {
    /**
     * Kept as the Lazy itself rather than delegated, so readers go through .value. It is null when
     * the argument is absent.
     */
    val selectedAbout: Lazy<StoreAbout?> = lazy { StoreAboutArgsLambda(this, 0)() as StoreAbout? }
    /**
     * A missing list gives an empty list, so the sheet shows no rows.
     */
    val aboutList by lazy { (StoreAboutArgsLambda(this, 1)() as List<StoreAbout>?).orEmpty() }
    var onPagesSelected: ((StoreAbout) -> Unit)? = null
    var onOtherSelected: ((StoreAbout) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets its items once, when the view is made.
            adapter = MultiItemAdapter(5).apply { items.addAll(aboutList); clickListener = StoreAboutSelectedLambda(this@SettingsOptionsSheetFragment) }
        }
}
