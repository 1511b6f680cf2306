/*
 * Handles a choice from the multiple-action dialog. It loads the current bundle and stops silently
 * if there is none or if its recipe list is empty. Code 1 asks to navigate to manual sorting, code
 * 2 saves the list sorted by title, and any other code does nothing.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment

import kotlinx.coroutines.rx2.await

override fun multipleActionDialogClick(action: MultipleActionDialogFragment.DialogAction) = safeLaunch(
    block = {
        val cookBookBundle = getCookBookBundleSuspend()
        val recipeList = cookBookBundle?.recipeList?.takeIf(List<Recipe>::isNotEmpty) ?: return@safeLaunch
        val isDigitalCookBook = cookBookBundle?.cookBook?.isDigital == true
        when (action.code) {
            // sort manually
            1 -> {
                // The non-null assertion throws if cookBookId is null at this point.
                propagateEvent(Event.NavigateToSortManually(cookBookId!!))
            }

            // save the sorted order
            2 -> {
                // sortedBy is stable and places null titles first, so titles b, null, a become
                // null, a, b. The comparison is by character code, so an uppercase B sorts before
                // a lowercase a.
                val orderedList = recipeList.sortedBy { it.title }
                // Digital and regular cook books use separate save calls. await suspends until the
                // returned Rx source finishes and throws its error if it fails.
                if (isDigitalCookBook) {
                    recipeRepository.performDoCookbookDigitalRecipeSaveOrderPut(orderedList)
                } else {
                    recipeRepository.performDoCookbookRecipeSaveOrderPut(orderedList)
                }.await()
            }
        }
    }
)
