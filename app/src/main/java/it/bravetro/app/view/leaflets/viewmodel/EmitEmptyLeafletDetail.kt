/*
 * Emits a default-constructed LeafletDetailResponse to the collector, whatever throwable is
 * passed.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitEmptyLeafletDetail(
    collector: FlowCollector<in LeafletDetailResponse>,
    e: Throwable
) {
    collector.emit(LeafletDetailResponse())
}
