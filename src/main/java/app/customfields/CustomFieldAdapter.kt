package app.customfields

import app.utils.TextRowAdapter
import com.elmerio.models.CustomField

/** The product's custom fields; a tap gives the field's id. */
class CustomFieldAdapter(val fields: List<CustomField>) : TextRowAdapter(1) {
    var onFieldClick: ((String?) -> Unit)? = null
    override val rows get() = fields
    /**
     * Every row must be a CustomField. The label shown is its name, not the id a tap gives.
     */
    override fun label(item: Any?) = (item as CustomField).name
}
