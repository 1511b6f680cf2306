/*
 * Loads a remote image into an ImageView with Picasso, fitted and center-cropped, with placeholder
 * and error drawables, and can then resize the view to fixed dp sizes through setDimension.
 */
package com.dravitro.bravetro_plugin.utils.images

import android.util.DisplayMetrics
import android.widget.ImageView

import com.squareup.picasso.Picasso

object ImageUtil {

    fun showCenterCropImage(
        url: String,
        imageView: ImageView,
        placeholderResId: Int,
        errorResId: Int,
        displayMetrics: DisplayMetrics? = null,
        heightDpDimension: Float = 0f,
        widthPdDimension: Float = 0f
    ) {
        Picasso.get()
            .load(url)
            .placeholder(placeholderResId)
            .error(errorResId)
            .fit()
            .centerCrop()
            .into(imageView)
        // Resizing happens only when metrics are passed; with the default 0f sizes the view's
        // layout becomes 0 by 0 pixels.
        displayMetrics?.let { metrics ->
            imageView.setDimension(displayMetrics = metrics, heightDpDimension = heightDpDimension, widthPdDimension = widthPdDimension)
        }
    }
}
