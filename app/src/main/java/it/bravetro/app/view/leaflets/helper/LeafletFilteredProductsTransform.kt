/*
 * Filters the combined product list by six filter sets and emits the result, passing the list
 * through unchanged when no filter is set.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class LeafletFilteredProductsTransform(
    private val helper: LeafletFilterViewModelHelper,
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<List<LeafletProduct>>,
        args: Array<Any?>,
    ) {
        // A null or non-list value yields an empty list, and each filter slot below falls back to
        // an empty set in the same way.
        val products = (args[0] as? List<LeafletProduct>) ?: emptyList()
        val filters = arrayOf<HashSet<*>>(
            args[1] as? HashSet<*> ?: HashSet<Any>(),
            args[2] as? HashSet<*> ?: HashSet<Any>(),
            args[3] as? HashSet<*> ?: HashSet<Any>(),
            args[4] as? HashSet<*> ?: HashSet<Any>(),
            args[5] as? HashSet<*> ?: HashSet<Any>(),
            args[6] as? HashSet<*> ?: HashSet<Any>(),
        )
        // For example, only args[2] holding {"x"} makes this true and applies all six sets; six
        // empty sets skip applyFilters and emit the original list.
        val result = if (filters.any { it.isNotEmpty() }) {
            with(helper) {
                products.applyFilters(
                    filters[0] as HashSet<String>,
                    filters[1] as HashSet<String>,
                    filters[2] as HashSet<String>,
                    filters[3] as HashSet<String>,
                    filters[4] as HashSet<String>,
                    filters[5] as HashSet<String>,
                )
            }
        } else {
            products
        }
        flowCollector.emit(result)
    }
}
