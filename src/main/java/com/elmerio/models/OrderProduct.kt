package com.elmerio.models

/** A product of an order. */
data class OrderProduct(var id: Long? = null, var name: String? = null, var product: Product? = null, var options: List<String>? = null)
