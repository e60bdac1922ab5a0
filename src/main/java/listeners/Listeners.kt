package listeners

/** The product details screen's text callback (a chosen option's value). */
class ProductDetailsListeners(var callback: ((String) -> Unit)? = null)

/** The product search's selection callback. */
class ProductSearchListeners(var onSelected: ((String?) -> Unit)? = null)
