/*
 * For each list of recipe keys from upstream, builds the related-recipes part of the bottom
 * section from the recipe's own related recipes and emits it downstream. A related recipe is
 * marked when its key appears in that list.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.commons.extensions.subListSafe
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class RelatedRecipesCollector<T>(
    private val downstream: FlowCollector<RecipeDetailUIState.BottomSection.RelatedSection.Recipes>,
    private val dictionary: DictionaryWrapper,
    private val recipe: Recipe
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values are lists of recipe keys, which set the boolean passed for each card.
        val list = value as List<String>
        val label = dictionary.get("mobileapp_label_contents_correlates")
        val relatedRecipes = recipe.relatedRecipes
        // at most the first two related recipes
        val iterable = (relatedRecipes ?: emptyList()).subListSafe(0, 2)
        val collection = ArrayList<RecipeDetailUIState.RelatedRecipe>(
            iterable.size
        )
        val cursor = iterable.iterator()
        while (cursor.hasNext()) {
            val relatedRecipe = cursor.next() as Recipe
            val recipeKey = relatedRecipe.recipeKey
            // Missing text fields fall back to empty strings, and the tag is the first tag or
            // null. The flag is true only when this related recipe's key is in the upstream list.
            collection.add(
                RecipeDetailUIState.RelatedRecipe(
                    recipeKey,
                    relatedRecipe.title ?: "",
                    relatedRecipe.cookBookImage ?: "",
                    list.contains(recipeKey),
                    relatedRecipe.level ?: "",
                    relatedRecipe.quantity ?: "",
                    relatedRecipe.time ?: "",
                    relatedRecipe.tags?.firstOrNull()
                )
            )
        }
        val relatedRecipeList = collection
        val recipes = RecipeDetailUIState.BottomSection.RelatedSection.Recipes(label, relatedRecipeList)
        // The section is rebuilt from the same recipe for every upstream list, so a changed key
        // list re-emits all cards with updated flags.
        downstream.emit(recipes)
    }
}
