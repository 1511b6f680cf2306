/*
 * Brings promotion selection flags back in line with the helper's applied promotion ids, undoing
 * changes not yet applied.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.update

class DismissPromotionsSelectionJob(private val helper: LeafletFilterViewModelHelper) {
    suspend fun run() {
        val appliedIds = helper.getAppliedPromotionsSuspend()
        // Example: applied {p1} with list [p1, p2], both selected, yields p1 selected and p2
        // cleared.
        helper._promotionsListFlow.update { currentList ->
            (currentList ?: emptyList()).mapNotNull { filter ->
                (filter as? LeafletFilter.Promotion)?.let { promotion ->
                    promotion.copy(
                        isSelected = appliedIds.contains(promotion.id)
                    )
                }
            }
        }
    }
}
