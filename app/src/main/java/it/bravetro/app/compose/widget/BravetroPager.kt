/*
 * Shows a horizontal pager of typed items, optionally topped by a tab strip, and hands the current
 * page's item to a listener. One PagerState is shared by the default tabs, the pager and the
 * page-change effect.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import it.bravetro.app.compose.state.ComposePagerItem

/**
 * showTabs defaults to true only for two or more items, and the default pageCount lambda reads
 * pagerItems.size.
 */
@Composable
fun <CPI : ComposePagerItem> BravetroPager(
    pagerItems: List<CPI>,
    pagerState: PagerState = rememberPagerState(pageCount = { pagerItems.size }),
    showTabs: Boolean = pagerItems.size > 1,
    modifier: Modifier = Modifier,
    onPageChangedListener: ((ComposePagerItem) -> Unit)? = null,
    onTabClicked: ((ComposePagerItem) -> Unit)? = null,
    tabs: @Composable () -> Unit = {
        BravetroPagerDefaults.tabs(
            pagerItems,
            pagerState,
            onTabClicked
        )
    },
    pageContent: @Composable (CPI) -> Unit
) {
    // Keyed on currentPage, this restarts on first composition and on each page change; getOrNull
    // skips the listener when the index is past the list's end.
    LaunchedEffect(pagerState.currentPage) {
        onPageChangedListener?.let { listener ->
            pagerItems.getOrNull(pagerState.currentPage)?.let(listener)
        }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        if (showTabs) {
            tabs()
        }
        // An empty list would give -1 extra pages, so the count is floored at zero; 5 items give
        // 4.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            // Keeps every other page composed alongside the visible one
            beyondViewportPageCount = (pagerItems.size - 1).coerceAtLeast(0)
        ) { index ->
            pagerItems.getOrNull(index)?.let { pagerItem ->
                pageContent(pagerItem)
            }
        }
    }
}
