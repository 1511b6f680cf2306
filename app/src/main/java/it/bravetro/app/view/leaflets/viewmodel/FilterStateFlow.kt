/*
 * A flow that sends each upstream filter state through a FilterStateCollector before it reaches
 * the caller.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterStateFlow
  constructor(
      private val upstream: Flow<LeafletFilterState>,
      private val viewModel: LeafletMechanicsViewModel,
  )
  : Flow<LeafletFilterState> {


  override suspend fun collect(collector: FlowCollector<LeafletFilterState>) {
    // Each collect call creates its own wrapper around the caller's collector.
    upstream.collect(FilterStateCollector(collector, viewModel))
  }
}
