/*
 * Draws a tab row tied to a pager, with one tab for each pager item that has a label, and keeps
 * the selected tab and the indicator in step with the pager's current page. A click first reports
 * the item to the optional callback, then moves the pager to that page. Unlabelled items get no
 * tab, so page indices and tab positions can differ.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ComposePagerItem
import kotlinx.coroutines.launch

/**
 * Nothing is drawn when pagerItems is empty.
 */
@Composable
fun BravetroTabs(
    pagerItems: List<ComposePagerItem>,
    pagerState: PagerState,
    onTabClicked: ((ComposePagerItem) -> Unit)? = null

) {
    // This scope is tied to the composition, so a page jump started by a click is cancelled if the
    // tabs leave the screen.
    val coroutineScope = rememberCoroutineScope()
    //if we have no pager items( so no tabs to show), we don't display anything
    if (pagerItems.isNotEmpty()) {

        // Reading the pager's current page here makes the row recompose when the pager settles on
        // another page.
        val currentPage = pagerState.currentPage
        // The indicator turns the page index into a tab position by counting the labelled items
        // before the current page. With items [A, unlabelled, B] on page 2, one labelled item
        // comes first, so the bar sits under the second tab. On page 1 no bar is drawn, because
        // that page has no tab.
        TabRow(
            selectedTabIndex = currentPage,
            containerColor = Color.White,
            contentColor = BravetroColor.primary_orange,
            tabs = {
                pagerItems.withIndex().mapNotNull { (index, item) -> item.label?.let { index to it } }.forEach { (index, tabTitle) ->
                    val isSelected = pagerState.currentPage == index
                    // Here index is the item's position in pagerItems, not its position among the
                    // tabs, so both the selection check and the click use the page index directly.
                    Tab(
                        selected = isSelected,
                        onClick = {
                            onTabClicked?.invoke(pagerItems[index])
                            coroutineScope.launch {
                                // scrollToPage jumps without animation and is a suspend call, so
                                // it must run inside the launched coroutine.
                                pagerState.scrollToPage(index)
                            }
                        },
                        text = {
                            BravetroText(
                                textAlign = TextAlign.Center,
                                text = tabTitle.uppercase(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (isSelected) BravetroTextStyle.bodyTextBoldGrey14PtLeft else BravetroTextStyle.bodyTextRegularGrey14PtLeft
                            )
                        })
                }
            },
            indicator = { tabPositions ->
                val tabIndex = pagerItems.take(pagerState.currentPage).count { it.label != null }
                if (pagerItems.getOrNull(pagerState.currentPage)?.label != null && tabIndex < tabPositions.size) Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[tabIndex])
                        .height(3.dp)
                        .padding(
                            horizontal = 9.dp,
                            vertical = 0.dp
                        )
                        .background(BravetroColor.primary_orange)
                )
            }
        )
    }
}
