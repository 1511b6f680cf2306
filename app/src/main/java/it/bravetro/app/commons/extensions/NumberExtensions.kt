package it.bravetro.app.commons.extensions

import android.content.res.Resources

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orValue(value: Int): Int = this ?: value

/**
 * The fractional part, e.g. 0.8 for 0.8 and 0.25 for 2.25.
 */
fun getDecimalDoublePart(value: Float): Double = value.toDouble() - value.toInt()

/**
 * Converts dp to pixels with the screen density.
 */
@JvmName("dpToPixels")
fun getDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

val Int.dp: Int
    get() = getDp(this)
