package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState

import kotlinx.coroutines.flow.FlowCollector

class HeaderMapCollector<T>(private val downstream: FlowCollector<RecipeDetailUIState.Header>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a Recipe, or the cast throws. Missing text fields become empty
        // strings, so the header never holds null text.
        var recipe = value as Recipe
        val header = RecipeDetailUIState.Header(
            title = recipe.title.orEmpty(),
            imageUrl = recipe.cookBookImage.orEmpty(),
            isSaporie = recipe.isSaporie,
            level = recipe.level.orEmpty(),
            portion = recipe.quantity.orEmpty(),
            time = recipe.time.orEmpty(),
        )

        downstream.emit(header)
    }
}
