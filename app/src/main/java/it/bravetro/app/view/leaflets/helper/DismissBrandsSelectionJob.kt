/*
 * Restores brand selection flags to the applied brand ids from the helper, dropping changes that
 * were not applied.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.update

class DismissBrandsSelectionJob(private val helper: LeafletFilterViewModelHelper) {
    suspend fun run() {
        val appliedIds = helper.getAppliedBrandsSuspend()
        // The ids are fetched before update, so the lambda only transforms; a null list yields an
        // empty one and entries that are not brands vanish.
        helper._brandsListFlow.update { currentList ->
            (currentList ?: emptyList()).mapNotNull { filter ->
                (filter as? LeafletFilter.Brand)?.let { brand ->
                    brand.copy(
                        isSelected = appliedIds.contains(brand.id)
                    )
                }
            }
        }
    }
}
