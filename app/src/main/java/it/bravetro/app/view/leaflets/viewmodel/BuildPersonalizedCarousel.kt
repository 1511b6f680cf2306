/*
 * Builds the single personalized-products carousel from the view model's flattened personalized
 * items. The items are paged with the same chunking as the mechanical carousels and shown under a
 * dictionary title on a fixed brand colour.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.compose.ui.graphics.toArgb

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.view.leaflets.state.LeafletMechanicsCarousel
import it.bravetro.app.view.leaflets.state.LeafletProduct
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.first

internal suspend fun buildPersonalizedCarousel(
    model: LeafletProductsViewModel,
    products: List<LeafletProduct>,
    dictionary: DictionaryWrapper,
    seeAllLabel: String,
): LeafletMechanicsCarousel? {
    val catalogItems = with(model) { products.flattenPersonalized() }
    // No personalized items means no carousel, and this check runs before the search text is read.
    if (catalogItems.isEmpty()) return null

    // The personalized carousel is shown only while no search text is entered.
    val currentText = model.searchTextFlow.first()
    // first() suspends until the flow emits, and whitespace-only text counts as empty.
    if (currentText.isNotBlank()) return null

    val currentProducts = with(model) { catalogItems.chunkForCarousel() }

    return LeafletMechanicsCarousel(
        id = "carousel_id_personalized_products",
        title = dictionary.get("mobileapp_label_personalized_products_home_title"),
        seeAllLabel = if (currentProducts.size > 1) seeAllLabel else "",
        showDots = currentProducts.size > 1,
        backgroundColor = BravetroColor.secondary_etichette.toArgb(),
        isPersonalized = true,
        products = currentProducts
    )
}
