package it.bravetro.app.compose.widget

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import it.bravetro.app.compose.state.ComposePagerItem

/**
 * Default tab strip for BravetroPager; a null onTabClicked is passed through to BravetroTabs unchanged.
 */
object BravetroPagerDefaults {
    @Composable
    fun tabs(
        pagerItems: List<ComposePagerItem>,
        pagerState: PagerState,
        onTabClicked: ((ComposePagerItem) -> Unit)?
    ) {
        BravetroTabs(
            pagerItems = pagerItems,
            pagerState = pagerState,
            onTabClicked = onTabClicked
        )
    }
}
