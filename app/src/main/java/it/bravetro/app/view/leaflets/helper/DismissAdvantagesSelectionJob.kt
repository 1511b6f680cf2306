/*
 * Resyncs advantage selection flags with the applied advantage ids fetched from the helper, so
 * toggles that were not applied are discarded.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.update

class DismissAdvantagesSelectionJob(private val helper: LeafletFilterViewModelHelper) {
    suspend fun run() {
        val appliedIds = helper.getAppliedAdvantagesSuspend()
        // A null list becomes empty, and entries that are not advantages are dropped rather than
        // kept.
        helper._advantagesListFlow.update { currentList ->
            (currentList ?: emptyList()).mapNotNull { filter ->
                (filter as? LeafletFilter.Advantage)?.let { advantage ->
                    advantage.copy(
                        isSelected = appliedIds.contains(advantage.id)
                    )
                }
            }
        }
    }
}
