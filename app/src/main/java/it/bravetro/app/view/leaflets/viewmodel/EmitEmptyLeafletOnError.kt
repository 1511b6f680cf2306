package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty [LeafletDetailResponse] when the upstream flow fails.
 */
internal suspend fun FlowCollector<LeafletDetailResponse>.emitEmptyLeafletOnError(e: Throwable) {
    // Ignores e, so every failure yields the same default-constructed response.
    emit(LeafletDetailResponse())
}
