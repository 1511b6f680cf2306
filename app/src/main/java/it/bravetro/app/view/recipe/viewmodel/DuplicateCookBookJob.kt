/*
 * Duplicates a cookbook by copying it with a name from copyProgressive. It posts the copy through
 * the digital or the regular endpoint and awaits the result. Unlike deletion, no resynchronization
 * follows.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.commons.extensions.copyProgressive
import it.bravetro.app.model.remote.data.CookBookItem
import kotlinx.coroutines.rx2.await

internal suspend fun RecipesViewModel.duplicateCookBookSuspend(
    cookBook: CookBookItem
) {
    val newCookBook = cookBook.copy(name = cookBook.name.copyProgressive())

    (
            if (cookBook.isDigital) recipeRepository.performDoCookbookDigitalDuplicatePost(newCookBook)
            else recipeRepository.performDoCookbookDuplicatePost(newCookBook)
            ).await()
}
