package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each set of favorite products into `Pair(leaflet, favorites)`.
 */
internal fun Flow<HashSet<LeafletFavoriteProductLSFInfo>>.pairWithLeaflet(
    leaflet: LeafletDetailResponse,
): Flow<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>> =
    map { Pair(leaflet, it) }
