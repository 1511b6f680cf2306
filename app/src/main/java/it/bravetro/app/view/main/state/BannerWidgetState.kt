/*
 * Immutable banner widget state pairing the banner list with its pager-scroll tooltip state,
 * defaulting to no banners.
 */
package it.bravetro.app.view.main.state

import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.utils.tooltip.state.ScrollInPagerTooltipState

data class BannerWidgetState(
    val banners: List<BannerItem> = emptyList(),
    val tooltipState: ScrollInPagerTooltipState = ScrollInPagerTooltipState(),
)
