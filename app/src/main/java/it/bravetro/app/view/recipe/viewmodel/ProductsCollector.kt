/*
 * Turns each list of products from an upstream flow into the products part of the related section
 * and forwards it downstream. The section gets a title and a shopping button label from the
 * dictionary.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCollector<T>(
    private val downstream: FlowCollector<RecipeDetailUIState.BottomSection.RelatedSection.Products>,
    private val dictionary: DictionaryWrapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream value is treated as a List<Product>, which ProductsFlow supplies.
        val list = value as List<Product>
        val s = dictionary.get("mobileapp_label_other_contents")
        val string = dictionary.get("mobileapp_button_store_detail_go_to_online_shopping")
        val buttonState =
            ButtonState(string)
        val cards = ArrayList<RecipeDetailUIState.BottomSection.RelatedSection.Products.Card>(list.size)
        for (product in list) {
            // A missing name or image URL becomes an empty string, so each product yields exactly
            // one card.
            val name = product.name ?: ""
            val imageUrl = product.imageUrl ?: ""
            cards.add(RecipeDetailUIState.BottomSection.RelatedSection.Products.Card(imageUrl, name))
        }
        val products =
            RecipeDetailUIState.BottomSection.RelatedSection.Products(
                (s),
                (buttonState),
                (cards)
            )
        // One Products value is emitted per upstream list, so an empty list still emits a section
        // with no cards.
        downstream.emit(products)
    }
}
