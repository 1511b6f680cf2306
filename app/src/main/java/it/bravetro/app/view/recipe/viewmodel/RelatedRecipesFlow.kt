/*
 * Adapts a flow of recipe-key lists into a flow of related-recipes sections for one recipe.
 * Collecting it collects upstream through a new RelatedRecipesCollector, so each upstream list
 * produces one section.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RelatedRecipesFlow(
    private val upstream: Flow<List<String>>,
    private val dictionary: DictionaryWrapper,
    private val recipe: Recipe
) : Flow<RecipeDetailUIState.BottomSection.RelatedSection.Recipes> {

    override suspend fun collect(
        collector: FlowCollector<RecipeDetailUIState.BottomSection.RelatedSection.Recipes>
    ) {
        upstream.collect(RelatedRecipesCollector(collector, dictionary, recipe))
    }
}
