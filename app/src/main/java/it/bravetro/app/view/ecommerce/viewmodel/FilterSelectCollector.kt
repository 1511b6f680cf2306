/*
 * Reduces each emitted filter list to its first selected entry and forwards that entry, or null,
 * downstream.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.FlowCollector

class FilterSelectCollector(
    private val downstream: FlowCollector<EcommerceOrdersFilterState?>,
) : FlowCollector<List<EcommerceOrdersFilterState>?> {

    /**
     * For a list of A unselected, B selected and C selected, this emits B. A null list, an empty
     * list or a list with nothing selected emits null.
     */
    override suspend fun emit(
        value: List<EcommerceOrdersFilterState>?
    ) = downstream.emit(
        value = value?.firstOrNull { it.isSelected },
    )
}
