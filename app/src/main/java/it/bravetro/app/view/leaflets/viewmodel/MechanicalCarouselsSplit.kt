/*
 * Splits leaflet products into those with a real mechanical promotion and the rest, then builds
 * carousels from them. The personalized and mechanical carousel builds run concurrently in the
 * caller's scope after labels and config are loaded. The main mechanic's carousel is moved to the
 * front, and the personalized carousel, if any, goes before it.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Produce la lista di carousel (mechanical + personalized) e i prodotti rimanenti.
 * Struttura con async interni, dispatcher ereditato dal chiamante.
 */
internal suspend fun CoroutineScope.mechanicalCarouselsSplit(
    model: LeafletProductsViewModel,
    allProducts: List<LeafletProduct>
): LeafletProductsViewModel.LeafletCarouselSplitter {
    val labelDict = model.remoteTextRepository.getLabelDictionarySuspend()
    val seeAllProductInMechanicLabel = labelDict.get("mobileapp_label_see_all_product_in_mechanic")

    val leafletConfig = model.leafletRepository.getLeafletConfigSuspend()

    val mechanicalProducts = mutableListOf<LeafletProduct>()
    val remainingProducts = mutableListOf<LeafletProduct>()
    for (product in allProducts) {
        val mp = product.mechanicalPromotion
        // A promotion counts only when it is non-null, non-empty and not "ND"; null, "" or "ND"
        // send the product to the remaining list.
        if (!mp.isNullOrEmpty() && mp != "ND") mechanicalProducts.add(product)
        else remainingProducts.add(product)
    }
    // The personalized carousel is built from all products, not only the mechanical ones, and both
    // builds start before either is awaited.
    val personalizedCarouselDeferred = async { buildPersonalizedCarousel(model, allProducts, labelDict, seeAllProductInMechanicLabel) }
    val mechanicalCarouselsDeferred = async { buildMechanicalCarousels(mechanicalProducts, model, leafletConfig, labelDict, seeAllProductInMechanicLabel) }

    val personalizedCarousel = personalizedCarouselDeferred.await()
    val carouselsList = mechanicalCarouselsDeferred.await()

    var mainCarousel: LeafletMechanicsCarousel? = null
    // Il carousel della meccanica principale viene spostato in testa
    val mainMechanic = model.mainMechanic.takeIf { it.isNotEmpty() }
    if (mainMechanic != null) {
        // If carouselsList is null the index is null and nothing moves; indexOfFirst gives -1 when
        // no carousel id matches.
        val indexOfMainCarousel = carouselsList?.indexOfFirst { it.id == mainMechanic }
        if (indexOfMainCarousel != null && indexOfMainCarousel != -1) {
            mainCarousel = carouselsList?.removeAt(indexOfMainCarousel)
        }
        if(mainCarousel != null) {
            carouselsList?.add(0, mainCarousel)
        }
    }

    // This is inserted at 0 after the main carousel, so [A, M, B] with main M becomes [P, M, A,
    // B].
    if(personalizedCarousel != null) carouselsList?.add(0, personalizedCarousel)

    // The carousel list can be null, while productsWithoutMechanical holds only the non-mechanical
    // products.
    return LeafletProductsViewModel.LeafletCarouselSplitter(
        carousels = carouselsList, productsWithoutMechanical = remainingProducts,
    )
}
