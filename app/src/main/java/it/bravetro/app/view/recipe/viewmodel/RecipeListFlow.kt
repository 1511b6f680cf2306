/*
 * Cold flow that maps cook book bundles to recipe lists: each collect subscribes to the upstream
 * anew and routes every emission through a RecipeListCollector wrapped around the caller's
 * collector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.model.repository.CookBookWithDetailBundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeListFlow(
    private val upstream: Flow<CookBookWithDetailBundle?>
) : Flow<List<Recipe>?> {
    override suspend fun collect(
        collector: FlowCollector<List<Recipe>?>
    ) {
        upstream.collect(
            collector = RecipeListCollector(
                downstream = collector
            )
        )
    }
}
