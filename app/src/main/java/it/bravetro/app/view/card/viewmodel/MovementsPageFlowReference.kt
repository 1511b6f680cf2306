/*
 * Wraps the date text and both tab states into the movements page, so it can serve as a
 * three-argument suspend transform.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.view.card.state.CardDetailUIState

internal object MovementsPageFlowReference {
    suspend operator fun invoke(
        newDateText: String,
        pointsTab: CardDetailUIState.Page.Movements.Tab.Points,
        expensesTab: CardDetailUIState.Page.Movements.Tab.Expenses,
    ) = CardDetailUIState.Page.Movements(
        newDateText,
        pointsTab,
        expensesTab
    )
}
