package com.elmerio.models

/** An image; one not yet uploaded has no id. */
class ImageModel(var id: Long? = null, var url: String? = null)
