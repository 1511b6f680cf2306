/*
 * Joins the related recipes and related products into a single related section. Recipes are passed
 * first and products second.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipeDetailUIState

internal object RelatedSectionCombiner {
    suspend inline operator fun invoke(
        recipes: RecipeDetailUIState.BottomSection.RelatedSection.Recipes,
        products: RecipeDetailUIState.BottomSection.RelatedSection.Products
    ): RecipeDetailUIState.BottomSection.RelatedSection {
        return RecipeDetailUIState.BottomSection.RelatedSection(recipes, products)
    }
}
