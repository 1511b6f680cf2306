/*
 * Builds the personalized-products carousel from each upstream pair of products and
 * favorite-product info. It loads leaflet, category and label configuration, converts every
 * product to a leaflet card through the view model, flattens the cards and groups them two per
 * page. An empty product list short-circuits to null without touching any repository.
 */
package it.bravetro.app.view.main

import androidx.compose.ui.graphics.toArgb
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [PersonalizedCarouselFlow].
 */
class PersonalizedCarouselCollector(
    private val collector: FlowCollector<LeafletMechanicsCarousel?>,
    private val viewModel: HomeViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only Pair is checked at runtime; the element types are assumed.
        val (products, listCards) = value as Pair<List<Product>, HashSet<LeafletFavoriteProductLSFInfo>>
        if (products.isEmpty()) {
            collector.emit(null)
            return
        }

        // These values are fetched once per emission and shared by every card conversion below.
        val repository = viewModel.leafletRepository.get()
        val leafletConfig = repository.getLeafletConfigSuspend()
        val categoryTranscoding = repository.getConfigCategoryTranscodingSuspend()
        val labelDictionary = viewModel.remoteTextRepository.getLabelDictionarySuspend()
        val config = viewModel.remoteConfig.get()
        // Null EAN codes are dropped and duplicates collapse into one set entry.
        val eanCodesFromProducts = products.mapNotNull { it.eanCode }.toHashSet()

        val productCards = products.map { it: Product ->
            // toLeafletCard is a member extension of ILeafletViewModel, implemented by the view model
            with(viewModel) {
                it.toLeafletCard(
                    config = config,
                    dictionary = labelDictionary,
                    flyerConfig = leafletConfig,
                    categoryConfig = categoryTranscoding,
                    personalizedProductsEanCodes = eanCodesFromProducts,
                    leafletFavoriteProductLSFInfoList = listCards,
                )
            }
        }

        val flattenedProductCards = with(viewModel) { productCards.flattenPersonalized() }
        // For example, five flattened cards become pages [1,2], [3,4] and [5], so the last page
        // may hold one card.
        val cardsChunked = flattenedProductCards.chunked(2)

        val result = LeafletMechanicsCarousel(
            id = "carousel_id_personalized_products",
            title = labelDictionary.get("mobileapp_label_personalized_products_home_title"),
            seeAllLabel = "",
            showDots = true,
            backgroundColor = BravetroColor.secondary_etichette.toArgb(),
            isPersonalized = true,
            products = cardsChunked,
        )
        collector.emit(result)
    }
}
