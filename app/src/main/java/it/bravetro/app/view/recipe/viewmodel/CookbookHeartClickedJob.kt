/*
 * Suspend extension on RecipesViewModel whose body is empty, so calling it does nothing.
 */
package it.bravetro.app.view.recipe.viewmodel

internal suspend fun RecipesViewModel.cookbookHeartClickedJob() {
}
