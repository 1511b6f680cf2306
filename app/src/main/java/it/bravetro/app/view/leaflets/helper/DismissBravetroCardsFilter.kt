package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.updateAndGet

/**
 * Restores the bravetro cards filter selection to the applied bravetro cards.
 * Applies when the user dismisses the bravetro cards filter.
 */
internal suspend fun LeafletFilterViewModelHelper.dismissBravetroCardsFilter() {
    // Get the applied bravetro cards
    val lastSelectedBravetroCards = getAppliedBravetroCardsSuspend()

    // A null list becomes an empty one, and items that are not BravetroCard are dropped; each card is
    // selected only if its id was applied.
    _bravetroCardsListFlow.updateAndGet { bravetroCards ->
        (bravetroCards ?: listOf()).mapNotNull { bravetroCard ->
            (bravetroCard as? LeafletFilter.BravetroCard)?.copy(isSelected = lastSelectedBravetroCards.contains(bravetroCard.id))
        }
    }
}
