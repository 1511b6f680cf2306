/*
 * Turns a Recipe flow into a related-products flow. Each collect call creates a
 * RelatedProductsMapCollector with the view model, so the repository is queried once for every
 * emitted recipe.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.model.remote.data.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RelatedProductsMappedFlow(private val upstream: Flow<Recipe>, private val viewModel: RecipeDetailViewModel) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        upstream.collect(RelatedProductsMapCollector<Recipe>(collector, viewModel))
    }
}
