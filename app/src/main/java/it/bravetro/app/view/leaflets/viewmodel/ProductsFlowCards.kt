/*
 * Turns the leaflet detail's products into display cards. The personalized EAN lookup runs
 * concurrently while config, category transcoding, labels and remote config load in sequence. All
 * of them and the given favorites then feed each card's conversion.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.productsFlowCards(
    model: LeafletProductsViewModel,
    leafletDetail: LeafletDetailResponse,
    favoritesList: HashSet<LeafletFavoriteProductLSFInfo>
): List<LeafletProduct> {
    // This starts first, so the EAN fetch overlaps with the sequential loads below.
    val personalizedProductsEanCodesDeferred = async { personalizedProductsEanCodesDef(model, leafletDetail) }
    val leafletConfig = model.leafletRepository.getLeafletConfigSuspend()
    val configCategoryTranscoding = model.leafletRepository.getConfigCategoryTranscodingSuspend()
    val labelDict = model.remoteTextRepository.getLabelDictionarySuspend()
    val remoteConfig = model.remoteConfig.get()
    // It is awaited only after the other loads finish, because every card needs the EAN set.
    val personalizedProductsEanCodes = personalizedProductsEanCodesDeferred.await()

    // A null product list yields an empty list rather than null.
    return leafletDetail.products?.map { product ->
        with(model) {
            // toLeafletCard is resolved with the view model as receiver, and isLowFixed is always
            // false here.
            product.toLeafletCard(
                config = remoteConfig,
                dictionary = labelDict,
                flyerConfig = leafletConfig,
                categoryConfig = configCategoryTranscoding,
                personalizedProductsEanCodes = personalizedProductsEanCodes,
                leafletFavoriteProductLSFInfoList = favoritesList,
                isLowFixed = false
            )
        }
    } ?: emptyList()
}
