package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty HashSet when the upstream flow fails.
 */
internal suspend fun FlowCollector<HashSet<LeafletFavoriteProductLSFInfo>>.emitEmptyHashSetOnError(e: Throwable) {
    // Ignores e; each failure emits a new empty set, not a shared one.
    emit(hashSetOf())
}
