package scanner

/** The barcode scanner's result target: onResult gets the first non-blank raw value. */
open class ItemHolder(val onResult: (String) -> Unit)
