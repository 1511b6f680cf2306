/*
 * Resizes an ImageView to fixed dp sizes converted to pixels, stretches its content with FIT_XY
 * and requests a layout pass.
 */
package com.dravitro.bravetro_plugin.utils.images

import android.util.DisplayMetrics
import android.widget.ImageView

import com.dravitro.bravetro_plugin.utils.views.getDpDimension

fun ImageView.setDimension(
    displayMetrics: DisplayMetrics,
    heightDpDimension: Float,
    widthPdDimension: Float
) {
    val height = displayMetrics.getDpDimension(heightDpDimension)
    val width = displayMetrics.getDpDimension(widthPdDimension)
    // Needs existing layout params; toInt truncates, so 10.5 px becomes 10.
    layoutParams.height = height.toInt()
    layoutParams.width = width.toInt()
    scaleType = ImageView.ScaleType.FIT_XY
    requestLayout()
}
