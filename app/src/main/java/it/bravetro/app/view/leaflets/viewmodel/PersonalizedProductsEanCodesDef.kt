package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse

/**
 * Def: ritorna i codici EAN dei prodotti personalizzati per questo volantino.
 */
internal suspend fun personalizedProductsEanCodesDef(
    model: LeafletProductsViewModel,
    leafletDetail: LeafletDetailResponse
): HashSet<String> {
    // A null leaflet or anacan id is passed on as an empty string rather than skipping the lookup.
    val leafletId = leafletDetail.leafletId.orEmpty()
    val anacanId = leafletDetail.anacanId.orEmpty()
    return model.leafletRepository.getPersonalizedProductsEanCodesSuspend(leafletId, anacanId)
}
