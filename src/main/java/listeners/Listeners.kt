package listeners

/** The product search's selection callback. */
class ProductSearchListeners(var onSelected: ((String?) -> Unit)? = null)
