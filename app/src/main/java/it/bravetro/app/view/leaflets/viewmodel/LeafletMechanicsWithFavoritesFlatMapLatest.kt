package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class LeafletMechanicsWithFavoritesFlatMapLatest(
    private val model: LeafletMechanicsViewModel,
) : suspend (LeafletDetailResponse) -> Flow<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>> {

    // Switches to the favorite products of the latest leaflet detail.
    override suspend fun invoke(response: LeafletDetailResponse): Flow<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>> =
        // A null anacanId is sent as an empty userId, so the request still runs. The catch sits
        // before map, so it only handles failures of the favorites flow, not of the mapping.
            model
                .leafletFavoriteProductsRepository
                .favoriteProductsFlow(
                    anacanId = response.anacanId ?: "",
                    leafletId = response.leafletId,
                ).catch {
                    // A failed favorites lookup still shows the products, none marked as favorite.
                    emit(hashSetOf())
                }.map { favorites -> response to favorites }
}
