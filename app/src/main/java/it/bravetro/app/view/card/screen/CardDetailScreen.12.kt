package it.bravetro.app.view.card.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
private fun MovementsExpensesTab(
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    expanded: Boolean,
    onLoadMoreClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onButtonClick: () -> Unit,
    onFooterClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header and load-more callbacks share one type, so swapping them here would still
            // compile.
            expensesListContent(
                expenses,
                expanded,
                onHeaderClick,
                onLoadMoreClick,
                onFooterClick
            )
        }
        // Drawn after the list in the same Box, so it floats over the list's bottom-end corner.
        // The first padding is a margin outside the round background; the last insets the icon
        // inside the circle.
        BravetroIconButton(
            icon = R.drawable.group,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 30.dp,
                    bottom = 20.dp,
                )
                .background(
                    color = BravetroColor.grey_scale_primary,
                    shape = RoundedCornerShape(50.dp)
                )
                .align(Alignment.BottomEnd)
                .padding(5.dp),
            onClick = onButtonClick
        )
    }
}

private fun LazyListScope.expensesListContent(
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    expanded: Boolean,
    onHeaderClick: () -> Unit,
    onLoadMoreClick: () -> Unit,
    onFooterClick: () -> Unit,
) {
    item { ExpensesHeader(expanded, expenses, onHeaderClick) }
    // Header and footer are emitted for every section state; an Invalid section leaves nothing
    // between them.
    when (val section = expenses.section) {
        is CardDetailUIState.Page.Movements.Tab.Section.Invalid -> Unit
        is CardDetailUIState.Page.Movements.Tab.Section.Placeholder -> middleItem {
            ExpensesPlaceholder(expenses)
        }
        is CardDetailUIState.Page.Movements.Tab.Section.Filled -> {
            middleItems(section.items) { item -> ExpenseItem(item) }
            // The load-more item follows the expense items and is emitted only when the section
            // has a button state.
            section.loadMoreButton?.let {
                middleItem {
                    LoadMoreButtonItem(state = it, onClick = onLoadMoreClick)
                }
            }
        }
    }
    item { ExpensesFooter(expenses, onFooterClick) }
}
