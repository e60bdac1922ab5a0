package com.elmerio.models

/** The store's translation dictionary from the server. */
class LanguageWords {
    var blocks = BlocksWords()
    var pages = PagesWords()
    var common = CommonWords()
    var mobileApp = MobileAppWords()

    /** A word map: key to translated text. */
    class ElmerioHashMap : HashMap<String, String>()

    class BlocksWords(var home: ElmerioHashMap = ElmerioHashMap(), var header: ElmerioHashMap = ElmerioHashMap())
    class PagesWords(var checkout: ElmerioHashMap = ElmerioHashMap(), var products: ElmerioHashMap = ElmerioHashMap())
    class CommonWords(var elements: ElmerioHashMap = ElmerioHashMap())
    class MobileAppWords(var strings: ElmerioHashMap = ElmerioHashMap())

    /** The word for key from the first section that has it, the app's own strings first; null when none has. */
    operator fun get(key: String): String? = sections().firstNotNullOfOrNull { it[key] }

    /** Every word by key, as get finds it. */
    val words: Map<String, String> get() = sections().reversed().fold(emptyMap()) { all, section -> all + section }

    /**
     * Lookup order: app strings, common, checkout, products, home, then header. Example: a key in
     * both mobileApp and common gives mobileApp's text. words folds from the last section, so
     * earlier sections overwrite later ones.
     */
    private fun sections() = listOf(mobileApp.strings, common.elements, pages.checkout, pages.products, blocks.home, blocks.header)
}
