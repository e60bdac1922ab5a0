// Merged statics under an R8 name in Glide's package: v is the app's image-loading helper in its
// default-arguments form (mask 14: only the view and url given); j is Compose's TextOverflow equality.
package com.bumptech.glide

import android.widget.ImageView

object d_2 {
    /**
     * Plain integer equality of the two values.
     */
    @JvmStatic fun j(a: Int, b: Int): Boolean = a == b

    /**
     * placeholder, options and mask are not read; the call is loadImage(url) alone.
     */
    @JvmStatic fun v(view: ImageView, url: String?, placeholder: Any?, options: Any?, mask: Int) = view.loadImage(url)
}
