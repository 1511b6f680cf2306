package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper that pairs each emitted set of favorite products with the leaflet,
 * as a Pair<LeafletDetailResponse,HashSet<LeafletFavoriteProductLSFInfo>>
 */
class FavoriteProductsMapCollector<T : HashSet<LeafletFavoriteProductLSFInfo>>(
    private val collector: FlowCollector<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>>,
    private val leaflet: LeafletDetailResponse
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every set is paired with the same leaflet given at construction, and each emission waits
        // until the downstream collector returns.
        collector.emit(leaflet to value)
    }
}
