/*
 * Pairs a leaflet with its favorite products and emits the pairs into the given collector: a live
 * repository stream when an anacan id exists, otherwise a single pair with an empty set.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class LeafletWithFavoritesFlatMapLatest(private val model: LeafletProductsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>>,
        response: LeafletDetailResponse
    ) {
        val anacanId = response.anacanId
        // Without an anacan id no favorites are loaded, the leaflet is paired with an empty set
        val flow = if (anacanId != null) {
            FavoriteProductsMapFlow(
                model.leafletFavoriteProductsRepository
                    .favoriteProductsFlow(anacanId, response.leafletId)
                    .catch { emit(hashSetOf()) },
                response
            )
        } else {
            flowOf(response to hashSetOf<LeafletFavoriteProductLSFInfo>())
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(flow)
    }
}
