/*
 * Applies a tap on one filter. Brand, promotion, card and advantage entries toggle inside their
 * list flows, and an order becomes the only selected order. A category is toggled through the
 * repository, or the all-products entry clears every category.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun LeafletFilterViewModelHelper.selectFilterJob(filter: LeafletFilter) {
    when (filter) {
        is LeafletFilter.Brand -> _brandsListFlow.update { list ->
            list?.map {
                // Each entry with the tapped id is replaced by a copy of the tapped filter with
                // its own flag flipped, and a null list stays null.
                if (it.id == filter.id) {
                    filter.copy(isSelected = !filter.isSelected)
                } else it
            }
        }
        is LeafletFilter.Promotion -> _promotionsListFlow.update { list ->
            list?.map {
                if (it.id == filter.id) {
                    filter.copy(isSelected = !filter.isSelected)
                } else it
            }
        }
        is LeafletFilter.BravetroCard -> _bravetroCardsListFlow.update { list ->
            list?.map {
                if (it.id == filter.id) {
                    filter.copy(isSelected = !filter.isSelected)
                } else it
            }
        }
        is LeafletFilter.Advantage -> _advantagesListFlow.update { list ->
            list?.map {
                if (it.id == filter.id) {
                    filter.copy(isSelected = !filter.isSelected)
                } else it
            }
        }
        is LeafletFilter.Order -> _ordersListFlow.update { list ->
            list?.map {
                // Every order is deselected except the tapped one, so tapping the already selected
                // order keeps it selected.
                it.copy(isSelected = it.id == filter.id)
            }
        }
        is LeafletFilter.Category -> {
            val categories = _categoriesListFlow.first()
            // The all-products entry clears all applied categories instead of toggling one.
            if (filter.id == "filter_id_category_all_products") {
                leafletRepository.clearCategoriesFilters()
            } else {
                val category = categories?.firstOrNull { it.id == filter.id }
                // Ids missing from the current categories list, or a null list, change nothing.
                if (category != null) {
                    // Toggle the category in the applied filters
                    if (!categoriesAppliedFlow.first().contains(category.id)) {
                        leafletRepository.addCategoryFilter(category.id)
                    } else {
                        leafletRepository.removeCategoryFilter(category.id)
                    }
                }
            }
        }
    }
}
