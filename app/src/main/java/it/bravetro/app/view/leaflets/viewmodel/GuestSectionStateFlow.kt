/*
 * Wraps a source flow so that each source value passes through GuestSectionStateCollector, and the
 * source is collected again for every new collector.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.GuestSectionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuestSectionStateFlow(private val `sourceFlow`: Flow<*>, private val viewModel: LeafletProductsViewModel) : Flow<GuestSectionState?> {
  public override suspend fun collect(collector: FlowCollector<GuestSectionState?>) {
    sourceFlow.collect(GuestSectionStateCollector(collector, viewModel))
  }
}
