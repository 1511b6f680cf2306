/*
 * Draws a two-tab header for a pager and keeps it in step with that pager. TwoOldOrangeTabs builds
 * one OldOrangeTab per item and passes each a click handler; OldOrangeTab paints a rounded
 * gradient tab and forwards the click. Both read and change the shared PagerState: the selected
 * tab is read from currentPage, and a click scrolls the pager from a coroutine.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ComposePagerItem
import kotlinx.coroutines.launch

@Composable
fun TwoOldOrangeTabs(
    pagerItems: List<ComposePagerItem>,
    pagerState: PagerState,
    onTabClick: ((Int) -> Unit)? = null,
) {

    // The tabs are only drawn for exactly two pages
    if (pagerItems.isEmpty() || pagerItems.size != 2) {
        return
    }

    // scrollToPage is a suspend function, so the click handler launches it in a scope remembered
    // across recompositions.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item's list index is used as its page number, and weight 0.5 gives the two tabs
        // equal width.
        pagerItems.forEachIndexed { index, pagerItem ->
            OldOrangeTab(
                label = pagerItem.label ?: "",
                selected = pagerState.currentPage == index,
                modifier = Modifier.weight(0.5f)
            ) {
                coroutineScope.launch {
                    // This jumps to the page without animation; once currentPage changes, the tabs
                    // recompose and the highlight moves.
                    pagerState.scrollToPage(index)
                }
                // launch does not wait for the scroll, so the callback fires before the page has
                // changed.
                onTabClick?.invoke(index)
            }
        }
    }
}

@Composable
private fun OldOrangeTab(
    label: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Evenly spaced stops mean the selected tab stays orange for the first half and fades to
        // red across the second half. Two white stops give a flat white fill.
        val colors = if (selected) listOf(
            BravetroColor.primary_orange, BravetroColor.primary_orange, BravetroColor.primary_red,
        ) else {
            listOf(
                BravetroColor.neutral_white, BravetroColor.neutral_white
            )
        }
        // The shadow and the background share one shape so the shadow follows the rounded corners.
        val tabShape = RoundedCornerShape(15.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 5.dp, shape = tabShape
                )
                .background(
                    brush = Brush.horizontalGradient(colors), shape = tabShape
                )
                .clickable {
                    onClick()
                }, contentAlignment = Alignment.TopStart
        ) {
            // align overrides the Box's TopStart content alignment, so the label stays centered.
            BravetroText(
                text = label,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                color = if (selected) BravetroColor.neutral_white else BravetroColor.grey_scale_primary,
                style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
            )
        }
    }
}
