/*
 * Groups three fixed ratio constants, two Double and one Float.
 */
package it.bravetro.app.compose.widget

object InfiniteBannersConsts {
    const val CARD_WIDTH_RATIO = 0.887
    const val OVERLAY_WIDTH_RATIO = 0.617
    const val MINIMUM_SHRINK_RATIO = 0.8f
}
