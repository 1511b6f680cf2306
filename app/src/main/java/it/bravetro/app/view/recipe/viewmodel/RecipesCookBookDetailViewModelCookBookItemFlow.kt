/*
 * Turns a flow of nullable bundles into a flow of their cook books. Chained after the bundle flow,
 * it takes map to bundle to cook book, and it collects the upstream flow anew for each collector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.repository.CookBookWithDetailBundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipesCookBookDetailViewModelCookBookItemFlow(
    private val flow: Flow<CookBookWithDetailBundle?>
) : Flow<CookBookItem?> {

    override suspend fun collect(collector: FlowCollector<CookBookItem?>) {
        flow.collect(RecipesCookBookDetailViewModelCookBookItemCollector(collector))
    }
}
