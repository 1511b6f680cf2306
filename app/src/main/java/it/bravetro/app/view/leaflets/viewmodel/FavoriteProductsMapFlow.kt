/*
 * Wraps a favorites flow so that its collectors receive each emitted set paired with the same
 * leaflet; FavoriteProductsMapCollector does the pairing during collection.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper that pairs each emitted set of favorite products with the leaflet,
 * as a Pair<LeafletDetailResponse,HashSet<LeafletFavoriteProductLSFInfo>>
 */
class FavoriteProductsMapFlow<T : HashSet<LeafletFavoriteProductLSFInfo>>(
    private val flow: Flow<T>,
    private val leaflet: LeafletDetailResponse
) : Flow<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>> {
    override suspend fun collect(collector: FlowCollector<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>>) {
        // Nothing runs until collect is called; each collection restarts the upstream flow and
        // reuses the one leaflet for every pair.
        flow.collect(FavoriteProductsMapCollector(collector, leaflet))
    }
}
