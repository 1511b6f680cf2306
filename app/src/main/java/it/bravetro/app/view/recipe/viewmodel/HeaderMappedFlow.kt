/*
 * Adapts a Recipe flow into a header flow. Each collect call subscribes upstream through a new
 * HeaderMapCollector, so a header is built for each recipe as it arrives.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderMappedFlow(private val upstream: Flow<Recipe>) : Flow<RecipeDetailUIState.Header> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailUIState.Header>) {
        upstream.collect(HeaderMapCollector<Recipe>(collector))
    }
}
