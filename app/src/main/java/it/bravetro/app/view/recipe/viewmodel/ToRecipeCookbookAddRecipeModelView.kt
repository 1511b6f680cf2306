/*
 * Maps each emitted list of cookbook bundles to add-recipe cookbook model views, one per bundle,
 * in the same order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<List<CookBookWithDetailBundle>?>.toRecipeCookbookAddRecipeModelView(): Flow<List<RecipeCookBookAddRecipeModelView>> {
    // A null emission throws a NullPointerException at the !! and ends the flow with that error,
    // so nothing is emitted for it.
    return map { cookbooks ->
        cookbooks!!.map {
            RecipeCookBookAddRecipeModelView.from(it.cookBook, it.recipeList, it.isVisible)
        }
    }
}
