package model

/** Keys of the cached API answers in data.ResponseCache. */
enum class CacheType {
    /**
     * The only key. Each kind of cached answer needs a constant of its own.
     */
    MyAddress
}
