/*
 * Adds an optional pager position and an infinite-banner page count to the base tooltip state;
 * both default to null.
 */
package it.bravetro.app.view.utils.tooltip.state

class ScrollInPagerTooltipState(
    id: String = "",
    type: String = "SKIP",
    title: String = "",
    message: String = "",
    show: Boolean = false,
    val position: Int? = null,
    val infiniteBannerTotalPages: Int? = null
) : BravetroTooltipState(id, type, title, message, show)
