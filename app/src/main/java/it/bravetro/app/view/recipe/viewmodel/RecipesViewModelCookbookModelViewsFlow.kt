/*
 * Exposes an untyped flow as a flow of cookbook model view lists by routing each upstream emission
 * through RecipesViewModelCookbookModelViewsCollector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipesViewModelCookbookModelViewsFlow(private val flow: Flow<Any?>) :
    Flow<List<RecipeCookBookAddRecipeModelView>> {
    override suspend fun collect(collector: FlowCollector<List<RecipeCookBookAddRecipeModelView>>) {
        // Nothing is converted until collect runs, and each collect call subscribes to the
        // upstream flow again.
        return flow.collect(RecipesViewModelCookbookModelViewsCollector<Any?>(collector))
    }
}
