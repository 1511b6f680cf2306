package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.DissectedCardMiddleBox
import it.bravetro.app.compose.widget.TwoOldOrangeTabs
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
private fun Balloon(
    logoWidth: Dp,
    text: String,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        BravetroIcon(
            drawableId = R.drawable.balloon,
            modifier = Modifier.width(logoWidth),
        )
        // Box draws its children in order, so the text sits on top of the balloon icon, 13dp below
        // its top edge.
        BravetroText(
            text = text,
            style = BravetroTextStyle.captionFootnoteBoldBlack13Left,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 13.dp)
        )
    }
}

@Composable
internal fun MovementsTab(
    page: CardDetailUIState.Page.Movements,
    movementsPagerState: PagerState,
    onOperationsDatePickerClick: () -> Unit,
    onExpensesDatePickerClick: () -> Unit,
    onPdfDownloadClick: () -> Unit,
    onShowMorePointsClick: () -> Unit,
    onShowMoreExpensesClick: () -> Unit,
    onExpensesAssistanceCTAClick: () -> Unit,
) {
    // The same page.tabs list feeds both the pager pages and the header titles, so the pager index
    // and the selected tab always match.
    BravetroPager(
        pages = page.tabs,
        pagerState = movementsPagerState,
        header = {
            TwoOldOrangeTabs(
                titles = page.tabs,
                pagerState = movementsPagerState
            )
        }
    ) {
        // True only when the pager holds more than one tab. Both tab kinds receive the same flag,
        // so they stay consistent with each other.
        val multipleTabs = page.tabs.size > 1

        when (it) {
            is CardDetailUIState.Page.Movements.Tab.Points -> {
                MovementsPointsTab(
                    points = it,
                    multipleTabs = multipleTabs,
                    onOperationsDatePickerClick = onOperationsDatePickerClick,
                    onShowMorePointsClick = onShowMorePointsClick
                )
            }

            is CardDetailUIState.Page.Movements.Tab.Expenses -> {
                MovementsExpensesTab(
                    expenses = it,
                    multipleTabs = multipleTabs,
                    onShowMoreExpensesClick = onShowMoreExpensesClick,
                    onExpensesDatePickerClick = onExpensesDatePickerClick,
                    onPdfDownloadClick = onPdfDownloadClick,
                    onExpensesAssistanceCTAClick = onExpensesAssistanceCTAClick
                )
            }
        }
    }
}

@Composable
private fun MovementsPointsTab(
    points: CardDetailUIState.Page.Movements.Tab.Points,
    multipleTabs: Boolean,
    onOperationsDatePickerClick: () -> Unit,
    onShowMorePointsClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            MovementsPointsTabHeader(
                multipleTabs = multipleTabs,
                points = points,
                onOperationsDatePickerClick = onOperationsDatePickerClick
            )
        }
        // An Invalid section adds no rows, leaving only the header and the footer in the list.
        when (val section = points.section) {
            is CardDetailUIState.Page.Movements.Tab.Section.Invalid -> {
                // Do nothing
            }

            is CardDetailUIState.Page.Movements.Tab.Section.Placeholder -> {
                middleItem {
                    MovementsPointsTabPlaceholder(points)
                }
            }

            is CardDetailUIState.Page.Movements.Tab.Section.Filled -> {
                middleItems(section.items) {
                    MovementsPointsTabCard(
                        label = it.label,
                        value = it.value
                    )
                }
                // The load-more row is added only when a button exists. It comes after every item,
                // so it always closes the list of entries.
                if (section.loadMoreButton != null) {
                    middleItem {
                        MovementsPointsTabLoadMore(
                            button = section.loadMoreButton,
                            onClick = onShowMorePointsClick
                        )
                    }
                }
            }
        }
        // The footer is always the last item, whatever the section state.
        item {
            MovementsPointsTabFooter(points)
        }
    }
}

/**
 * Wraps a row in a full-width DissectedCardMiddleBox with 15dp side padding, so every row between
 * the header and the footer shares the same card body.
 */
private fun LazyListScope.middleItem(content: @Composable () -> Unit) {
    item {
        DissectedCardMiddleBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
