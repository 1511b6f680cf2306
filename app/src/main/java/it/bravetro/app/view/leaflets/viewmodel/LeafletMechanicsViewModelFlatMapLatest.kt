package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class LeafletMechanicsViewModelFlatMapLatest(
    private val model: LeafletMechanicsViewModel,
) : suspend FlowCollector<String>.(value: LeafletDetailResponse) -> Unit {

    // Switches to the favorite products of the latest leaflet detail.
    override suspend fun invoke(collector: FlowCollector<String>, response: LeafletDetailResponse) {
        // A null anacanId is sent as an empty userId, so the request still runs. The catch sits
        // before map, so it only handles failures of the favorites flow, not of the mapping.
        collector.emitAll(
            model
                .leafletFavoriteProductsRepository
                .favoriteProductsFlow(
                    anacanId = response.anacanId ?: "",
                    leafletId = response.leafletId,
                ).catch(
                    action = LeafletMechanicsViewModelProductsFlowCatch(),
                ).map(
                    transform = LeafletMechanicsViewModelProductsFlowMap(
                        response = response,
                    ),
                )
        )
    }
}
