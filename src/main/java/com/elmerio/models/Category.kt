package com.elmerio.models

/** A store category. */
data class Category(var id: Long? = null, var name: String? = null)
