package com.bumptech.glide

import android.widget.ImageView

/** Loads the image at url into this view; an empty url leaves the view as it is. */
fun ImageView.v(url: String?) {
    if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(this)
}
