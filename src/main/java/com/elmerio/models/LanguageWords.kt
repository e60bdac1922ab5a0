package com.elmerio.models

/** The store's translation dictionary from the server. */
class LanguageWords
