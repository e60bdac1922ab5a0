package com.elmerio.models

/** A branch of the store; its id is the id of the address it stands at. */
data class Branch(val id: String? = null, val name: String? = null)
