/*
 * Passes each filter state to a downstream collector, and clears its promotions field whenever the
 * view model's mechanicId is not the personalized carousel id.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.FlowCollector

class FilterStateCollector
  constructor(
    private val downstream: FlowCollector<LeafletFilterState>,
    private val viewModel: LeafletMechanicsViewModel,
  )
  : FlowCollector<LeafletFilterState> {

  // Only the personalized carousel keeps the mechanic filter.
  override suspend fun emit(value: LeafletFilterState) {
    // mechanicId is read again on each emission, not once at construction.
    downstream.emit(if(viewModel.mechanicId == "carousel_id_personalized_products") value else value.copy(promotions = null))
  }
}
