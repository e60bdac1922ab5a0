package com.bumptech.glide

import android.widget.ImageView

/** Loads the image at url into this view; an empty url leaves the view as it is. */
fun ImageView.loadImage(url: String?) {
    // A null or empty url starts no Glide request, so the view keeps whatever drawable it already
    // shows.
    if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(this)
}

/** Rounds this image's corners by the radii in pixels, clockwise from the top left. */
fun com.google.android.material.imageview.ShapeableImageView.setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    // Only the four corner sizes change; every other part of the current shape appearance model is
    // carried over through toBuilder.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setTopLeftCornerSize(topLeft).setTopRightCornerSize(topRight)
        .setBottomRightCornerSize(bottomRight).setBottomLeftCornerSize(bottomLeft).build()
}
