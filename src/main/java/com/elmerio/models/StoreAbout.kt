package com.elmerio.models

/** One of the store's about pages or links. */
class StoreAbout(var name: String? = null, var url: String? = null)
