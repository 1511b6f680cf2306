package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletProduct

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list when the upstream flow fails.
 */
internal suspend fun FlowCollector<List<LeafletProduct>>.emitEmptyListOnError(e: Throwable) {
    // Ignores e, so every failure yields the same empty list.
    emit(emptyList())
}
