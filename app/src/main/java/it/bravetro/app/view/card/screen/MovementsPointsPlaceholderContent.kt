/*
 * Shows the points-tab placeholder by passing the page's section to the shared movements
 * placeholder.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.runtime.Composable

import it.bravetro.app.view.card.state.CardDetailUIState

@Composable
internal fun MovementsPointsPlaceholderContent(
    page: CardDetailUIState.Page.Movements.Tab.Points,
) {

    // The section must be a Placeholder; any other section makes this cast throw
    // ClassCastException.
    CardMovementsPlaceholder(
        placeholder = page.section as CardDetailUIState.Page.Movements.Tab.Section.Placeholder,
    )

}
