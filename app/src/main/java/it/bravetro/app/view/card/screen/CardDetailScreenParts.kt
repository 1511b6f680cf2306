/*
 * Renders the pieces of the card detail screen from a read-only CardDetailUIState: the top bar
 * title and action, one pager page chosen by its page type, and the expenses tab split into a
 * header on the top half of a dissected card, a placeholder, and a footer on the bottom half.
 * Nothing here changes state; every tap leaves through a callback lambda supplied by the caller.
 * The points header and the expenses header share the private MonthSelectorHeader, which stacks
 * the non-empty labels centred above a text button.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.DissectedCardBottomBox
import it.bravetro.app.compose.widget.DissectedCardTopBox
import it.bravetro.app.compose.widget.DissectedCardTopLipSpecs
import it.bravetro.app.view.card.state.CardDetailUIState

/**
 * Keeps the title to a single line, cutting it with an ellipsis, in the colour given by the top
 * bar state.
 */
@Composable
internal fun CardDetailTopBarTitle(state: CardDetailUIState) {
    BravetroText(
        text = state.topBarState.title,
        color = state.topBarState.titleColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Opens the dematerialized card.
@Composable
internal fun CardDetailTopBarActions(state: CardDetailUIState, onLensClick: () -> Unit) {
    // The lens button is left out of the composition when the user has no card, so onLensClick can
    // only fire for a user who has one.
    if (!state.isUserMissingCard) {
        BravetroIconButton(resId = R.drawable.ic_show_dematerialized_card, onClick = onLensClick)
    }
}

// One page of the main pager: the card tab or the movements tab.
@Composable
internal fun CardDetailPage(
    item: CardDetailUIState.Page,
    onCardRequestClick: () -> Unit,
    onMiPremioCtaClick: () -> Unit,
    onRetryClick: () -> Unit,
    movementsPagerState: PagerState,
    onOperationsDatePickerClick: () -> Unit,
    onExpensesDatePickerClick: () -> Unit,
    onPdfDownloadClick: () -> Unit,
    onShowMoreMovementsClick: () -> Unit,
    onShowMoreExpensesClick: () -> Unit,
    onExpensesAssistanceCTAClick: () -> Unit,
) {
    // The card tab gets only the three card callbacks; the movements tab gets the rest plus the
    // shared movementsPagerState, and onShowMoreMovementsClick reaches it under the name
    // onShowMorePointsClick.
    when (item) {
        is CardDetailUIState.Page.Card -> YourCardTab(
            card = item,
            onCardRequestClick = onCardRequestClick,
            onMiPremioCtaClick = onMiPremioCtaClick,
            onRetryClick = onRetryClick,
        )
        is CardDetailUIState.Page.Movements -> MovementsTab(
            page = item,
            movementsPagerState = movementsPagerState,
            onOperationsDatePickerClick = onOperationsDatePickerClick,
            onExpensesDatePickerClick = onExpensesDatePickerClick,
            onPdfDownloadClick = onPdfDownloadClick,
            onShowMorePointsClick = onShowMoreMovementsClick,
            onShowMoreExpensesClick = onShowMoreExpensesClick,
            onExpensesAssistanceCTAClick = onExpensesAssistanceCTAClick,
        )
    }
}

// Top label and month selector of the points tab.
@Composable
internal fun pageMovementsPointsContent(
    page: CardDetailUIState.Page.Movements.Tab.Points,
    onOperationsDatePickerClick: () -> Unit,
) {
    // Only the top label is passed, so the points header shows at most one line of text, and none
    // when the label is empty, leaving just the button.
    MonthSelectorHeader(
        texts = listOf(page.topLabel),
        button = page.monthSelectorButton,
        onClick = onOperationsDatePickerClick,
    )
}

// Top half of the split card for the expenses tab: card data, top label and month selector.
@Composable
internal fun ExpensesHeader(
    expanded: Boolean,
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    onHeaderClick: () -> Unit,
) {
    DissectedCardTopBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp),
        topLipSpecs = remember(expanded) {
            // Keyed on expanded, so the lip spec is rebuilt only when expanded flips: expanded
            // gives a top lip built with 0.2f, collapsed gives no lip.
            if (expanded) DissectedCardTopLipSpecs.WithTopLip(0.2f) else DissectedCardTopLipSpecs.NoTopLip
        }
    ) {
        // Texts keep this order: card label, card number, top label. For example, an empty card
        // number leaves two text lines. The month button calls onHeaderClick.
        MonthSelectorHeader(
            texts = listOf(expenses.cardLabel, expenses.cardNumber, expenses.topLabel),
            button = expenses.monthSelectorButton,
            onClick = onHeaderClick,
        )
    }
}

// Placeholder of the expenses tab; call it only for a Placeholder section.
@Composable
internal fun ExpensesPlaceholder(expenses: CardDetailUIState.Page.Movements.Tab.Expenses) {
    // The cast throws ClassCastException when section holds any other subtype, so the caller has
    // to check the section before choosing this composable.
    CardMovementsPlaceholder(
        placeholder = expenses.section as CardDetailUIState.Page.Movements.Tab.Section.Placeholder,
    )
}

// Bottom half of the split card for the expenses tab, with the expenses summary when present.
@Composable
internal fun ExpensesFooter(
    expenses: CardDetailUIState.Page.Movements.Tab.Expenses,
    onFooterClick: () -> Unit,
) {
    // Same width modifiers and 15dp horizontal padding as ExpensesHeader, so the two halves line
    // up as one card.
    DissectedCardBottomBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp),
    ) {
        // With a null expensesSection the bottom box is still drawn, only empty; the section's CTA
        // calls onFooterClick.
        expenses.expensesSection?.let { ExpensesSection(content = it, onCtaClick = onFooterClick) }
    }
}

@Composable
private fun MonthSelectorHeader(
    texts: List<String>,
    button: it.bravetro.app.compose.state.ButtonState,
    onClick: () -> Unit,
) {
    // Puts 10dp between consecutive texts and before the button, inside 20dp of vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only strings that are exactly empty are dropped; for example, three texts with an empty
        // first one give two text lines. A string of spaces still takes a line.
        texts.filter { it.isNotEmpty() }.forEach {
            BravetroText(text = it, style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter)
        }
        // The button is drawn even when every text is empty.
        BravetroButton.Text(state = button, onClick = onClick)
    }
}
