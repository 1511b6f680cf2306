/*
 * Produces a fresh copy of each category whose selection flag mirrors the applied filter ids, and
 * leaves the input list unchanged.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter

class CategorySelectionCombiner {
    fun combine(categories: List<LeafletFilter.Category>, appliedIds: HashSet<String>): List<LeafletFilter.Category> {
        // Example: applied {a} selects only category a, while an empty set selects the
        // all-products entry instead.
        return if (appliedIds.isNotEmpty()) {
            categories.map { category ->
                category.copy(isSelected = appliedIds.contains(category.id))
            }
        } else {
            // If no filters applied, select "All Products"
            categories.map { category ->
                category.copy(isSelected = category.id == "filter_id_category_all_products")
            }
        }
    }
}
