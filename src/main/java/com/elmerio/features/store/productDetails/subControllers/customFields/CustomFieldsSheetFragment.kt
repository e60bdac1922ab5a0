package com.elmerio.features.store.productDetails.subControllers.customFields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.views.ClickListener
import bindings.closeButton
import bindings.textList
import com.elmerio.models.CustomField
import com.elmerio.bases.SheetFragment

/** A product's custom field ("custom_field"): its name and value. */
class CustomFieldsSheetFragment : SheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments() throws if the sheet has no arguments; a missing "custom_field" key
        // only gives null.
        val field = requireArguments().getParcelable<CustomField>("custom_field")
        // A null name or value is dropped, so the sheet shows zero to two texts above the close
        // button.
        return textList(inflater.context, listOfNotNull(field?.name, field?.value)).apply { addView(closeButton(context, ClickListener(this@CustomFieldsSheetFragment, 17))) }
    }
}
