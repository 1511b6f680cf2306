package it.bravetro.app.utils

import kotlin.math.abs

/**
 * Gives 1 for the centred page and falls linearly to 0 one page away.
 */
fun coercedAbsoluteOffsetIn010(shownPage: Int, iPage: Int, currentOffsetFraction: Float): Float =
    (1 - abs((shownPage - iPage + currentOffsetFraction).coerceIn(-1f, 1f)))
