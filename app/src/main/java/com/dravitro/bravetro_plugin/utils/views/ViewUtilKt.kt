/*
 * Converts a dp value to pixels with these metrics; at density 2.0, 10 dp becomes 20f.
 */
package com.dravitro.bravetro_plugin.utils.views

import android.util.DisplayMetrics
import android.util.TypedValue

fun DisplayMetrics.getDpDimension(dimension: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dimension,
    this
)
