package com.elmerio.models

/** A row of the store's about page. */
data class StoreAbout(var title: String? = null, var url: String? = null)
