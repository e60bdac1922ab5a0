// Stands in for merged library statics (renamed): j is Compose's TextOverflow equality.
package com.bumptech.glide

object d_2 {
    @JvmStatic fun j(a: Int, b: Int): Boolean = a == b
}
