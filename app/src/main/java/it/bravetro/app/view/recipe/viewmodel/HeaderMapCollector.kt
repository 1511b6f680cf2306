/*
 * Maps each upstream Recipe to one RecipeDetailUIState.Header and passes it downstream.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.state.RecipeDetailUIState

import kotlinx.coroutines.flow.FlowCollector

class HeaderMapCollector<T>(private val downstream: FlowCollector<RecipeDetailUIState.Header>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var recipe = value as Recipe
        // Null text fields become empty strings, so name, image, difficulty, quantity and time are
        // never null in the header. isSaporie is passed through unchanged.
        val header = RecipeDetailUIState.Header(
            name = recipe.title.orEmpty(),
            image = recipe.cookBookImage.orEmpty(),
            showSaporieLogo = recipe.isSaporie,
            cookingDifficulty = recipe.level.orEmpty(),
            cookingQuantity = recipe.quantity.orEmpty(),
            cookingTime = recipe.time.orEmpty(),
        )

        downstream.emit(header)
    }
}
