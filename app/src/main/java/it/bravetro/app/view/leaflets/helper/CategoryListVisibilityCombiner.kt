/*
 * Returns the categories only when the query is blank, even whitespace-only, and the list is
 * non-empty; otherwise null.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletFilter

class CategoryListVisibilityCombiner {
    fun combine(categories: List<LeafletFilter.Category>, query: String): List<LeafletFilter.Category>? {
        return if (query.isBlank() && categories.isNotEmpty()) {
            categories
        } else {
            null
        }
    }
}
