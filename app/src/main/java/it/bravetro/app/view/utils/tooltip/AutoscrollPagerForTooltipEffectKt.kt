/*
 * Scrolls a pager to the tooltip's page each time the tooltip is shown or its id, position or page
 * count changes. Nothing happens while the tooltip is hidden or has no position.
 */
@file:JvmName("AutoscrollPagerForTooltipEffectKt")

package it.bravetro.app.view.utils.tooltip

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import it.bravetro.app.view.utils.tooltip.state.ScrollInPagerTooltipState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AutoscrollPagerForTooltipEffect(
    tooltipState: ScrollInPagerTooltipState,
    pagerState: PagerState
) {
    LaunchedEffect(
        tooltipState.show, tooltipState.id, tooltipState.position, tooltipState.infiniteBannerTotalPages
    ) {
        if (!tooltipState.show) return@LaunchedEffect

        // Integer division rounds the current page down to the start of its block of
        // infiniteBannerTotalPages pages. For example, with 5 and current page 12 the offset is
        // 10, so position 3 goes to page 13. Without that count, the position is used directly as
        // the page index.
        tooltipState.position?.let {
            //when using infinite banners pages could be way more than total banners amount
            val infiniteBannerCurrentOffset = if (tooltipState.infiniteBannerTotalPages != null) {
                ((pagerState.currentPage / tooltipState.infiniteBannerTotalPages) * tooltipState.infiniteBannerTotalPages)
            } else 0

            pagerState.animateScrollToPage(infiniteBannerCurrentOffset + it)
        }
    }
}
