/*
 * Turns leaflet products into one carousel per mechanical promotion. Products are grouped by
 * promotion key, and each group is split into pages by the view model's chunking. That key then
 * selects the flyer-config mechanic that supplies the title and background colour.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletConfigPromoMechanicResponse
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal suspend fun buildMechanicalCarousels(
    products: List<LeafletProduct>,
    model: LeafletProductsViewModel,
    flyerConfig: LeafletConfigResponse,
    dictionary: DictionaryWrapper,
    seeAllLabel: String,
): MutableList<LeafletMechanicsCarousel>? {
    // groupBy keeps keys in first-seen order, so the carousels follow product order. An empty
    // product list yields no groups, and the function then returns null.
    return products
        .groupBy { it.mechanicalPromotion }
        .values.toList()
        .map { with(model) { it.chunkForCarousel() } }
        .mapNotNull { carousel ->
            val carouselProductId: String = carousel.firstOrNull()?.firstOrNull()
                ?.mechanicalPromotion ?: ""
            val mechanic: LeafletConfigPromoMechanicResponse? =
                flyerConfig.getMechanicFromId(carouselProductId)
            val mechanicCarouselTitle: String =
                mechanic?.getTitleFromId(carouselProductId, dictionary, flyerConfig) ?: ""
            val mechanicCarouselSeeAll: String =
                if (carousel.size > 1) seeAllLabel else ""

            // "See all" is offered only when the carousel has more than one page.
            val isSeeAll = carousel.size > 1

            LeafletMechanicsCarousel(
                id = carouselProductId,
                title = mechanicCarouselTitle,
                seeAllLabel = mechanicCarouselSeeAll,
                showDots = isSeeAll,
                backgroundColor = model.parseRGBAColor(mechanic?.background),
                products = carousel
            )
        }.toMutableList().takeIf { it.isNotEmpty() }
}
