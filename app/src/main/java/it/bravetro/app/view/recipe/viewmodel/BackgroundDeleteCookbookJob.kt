/*
 * Waits five seconds, deletes a cookbook through the digital or the regular delete call depending
 * on isDigital, awaits that call, then resynchronizes the cookbooks.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.CookBookItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlin.time.Duration.Companion.seconds

internal suspend fun RecipesViewModel.deleteCookBookSuspend(
    cookBook: CookBookItem
) {
    // Cancelling the calling coroutine during this delay ends the function before any delete
    // request is made.
    delay(5.seconds)

    (
            if (cookBook.isDigital) recipeRepository.performDoCookbookDigitalDelete(cookBook.id.orEmpty())
            else recipeRepository.performDoCookbookDelete(cookBook.id.orEmpty())
            ).await()

    recipeRepository.synchronizeCookBooksSuspend()
}
