package com.elmerio.models

/** The store's translation dictionary from the server: words by key. */
class LanguageWords(val words: MutableMap<String, Any?> = mutableMapOf())
