/*
 * For each upstream Recipe, fetches details of its related products through the view model's
 * repository and emits at most the first two downstream.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.Recipe

import kotlinx.coroutines.flow.FlowCollector

class RelatedProductsMapCollector<T>(private val downstream: FlowCollector<List<Product>>, private val viewModel: RecipeDetailViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var recipe = value as Recipe
        // Null or empty codes skip the repository call. In that case, or when the repository
        // returns null, an empty list is emitted.
        val relatedProductsSearchGins = recipe.relatedProducts?.takeIf { it.isNotEmpty() }
        val list = relatedProductsSearchGins?.let {
            viewModel.recipeRepository.getProductsDetailsSuspend(eanCodes = it)
        }?.take(2).orEmpty()

        downstream.emit(list)
    }
}
