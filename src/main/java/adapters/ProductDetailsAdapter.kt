package adapters

/** The product-details list's adapter (only its type is named here). */
class ProductDetailsAdapter
