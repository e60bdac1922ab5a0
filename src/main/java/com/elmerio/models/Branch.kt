package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A branch of the store; its id is the id of the address it stands at. */
class Branch(
    var id: Long? = null,
    var name: String? = null,
    @SerializedName("is_open") var isOpen: Boolean? = null,
    @SerializedName("preparation_time") var preparationTime: Any? = null,
    @SerializedName("closest_time") var closestTime: ClosestTime? = null,
    var formatted: Formatted? = null
) {
    /**
     * Not a constructor field, so it starts false and changes only through setSelected.
     */
    private var selected = false

    val isSelected: Boolean get() = selected

    /**
     * With isSelected, this gives a Java-style getter and setter pair over the private field.
     */
    fun setSelected(selected: Boolean) { this.selected = selected }

    class ClosestTime(var from: String? = null, var to: String? = null)

    class Formatted(@SerializedName("address_one") var addressOne: String? = null)
}
