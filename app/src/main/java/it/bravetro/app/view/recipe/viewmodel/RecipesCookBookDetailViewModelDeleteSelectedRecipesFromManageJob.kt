/*
 * Waits five seconds, then deletes from the current cookbook every loaded recipe whose recipeKey
 * is in the given set. It uses the digital or paper repository call to match the cookbook's type.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.model.remote.data.Recipe
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private suspend fun RecipesCookBookDetailViewModel.deleteSelectedRecipesFromManageJob(selectedRecipesKeys: Set<String>) {
    // The wait happens even when the set is empty.
    delay(5.toDuration(DurationUnit.SECONDS))

    if (selectedRecipesKeys.isEmpty()) {
        return
    }

    // Any failure, including one from an awaited delete, is caught and dropped. A null cookbook
    // returns from the whole function.
    runCatching {
        val cookBook: CookBookItem = getCookBookSuspend() ?: return

        val recipesToRemove: Array<Recipe> =
            getRecipesSuspend().filter {
                selectedRecipesKeys.contains(it.recipeKey)
            }.toTypedArray()

        if (cookBook.isDigital) {
            recipeRepository.performDoCookBookDigitalRecipeDelete(*recipesToRemove).await()
        } else {
            recipeRepository.performDoCookBookRecipeDelete(*recipesToRemove).await()
        }
    }
}
