/*
 * Wraps a flow of product lists so that each list becomes a products section. Nothing runs until
 * collect is called, and each collect starts a new upstream collection through a fresh
 * ProductsCollector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFlow(
    private val upstream: Flow<List<Product>>,
    private val dictionary: DictionaryWrapper
) : Flow<RecipeDetailUIState.BottomSection.RelatedSection.Products> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailUIState.BottomSection.RelatedSection.Products>) {
        upstream.collect(ProductsCollector(collector, dictionary))
    }
}
