/*
 * Merges the actual and digital cookbook lists into one set, actual entries first. Equal entries
 * appear once, at their first position.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

internal fun cookbooksFlow(
    actualCookbooks: List<RecipeCookBookAddRecipeModelView>,
    digitalCookbooks: List<RecipeCookBookAddRecipeModelView>
): Set<RecipeCookBookAddRecipeModelView> {
    return buildSet {
        addAll(actualCookbooks)
        addAll(digitalCookbooks)
    }
}
