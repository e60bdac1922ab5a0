package com.elmerio.models

/** A custom field a product asks the buyer to fill in. */
class CustomField(var id: Long? = null, var name: String? = null)
