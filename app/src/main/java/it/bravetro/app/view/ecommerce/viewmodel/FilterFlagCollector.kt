/*
 * Turns a stream of optional filter states into flags, sending true downstream for each non-null
 * value and false for each null.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrdersFilterState

import kotlinx.coroutines.flow.FlowCollector

class FilterFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<EcommerceOrdersFilterState?> {

    override suspend fun emit(value: EcommerceOrdersFilterState?) = downstream.emit(value != null)
}
