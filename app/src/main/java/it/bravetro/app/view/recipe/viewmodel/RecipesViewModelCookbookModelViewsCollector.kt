/*
 * Adapts a flow of untyped values for cookbook screens: each emitted value is cast to a list of
 * cookbook bundles, turned into model views and passed to the wrapped collector.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.repository.CookBookWithDetailBundle
import it.bravetro.app.view.recipe.modelview.cookbook.RecipeCookBookAddRecipeModelView

import kotlinx.coroutines.flow.FlowCollector

class RecipesViewModelCookbookModelViewsCollector<T>(private val downstream: FlowCollector<List<RecipeCookBookAddRecipeModelView>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each bundle's cookBook, recipeList and isVisible build one model view, so the output
        // list keeps the input's order and size.
        return downstream.emit(
            (value as List<CookBookWithDetailBundle>).map { cookBook ->
                RecipeCookBookAddRecipeModelView.from(
                    cookBook.cookBook,
                    cookBook.recipeList,
                    cookBook.isVisible
                )
            }
        )
    }
}
