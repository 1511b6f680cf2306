/*
 * Records a tracking action for the recipe search bar only when it gains focus.
 */
package it.bravetro.app.view.recipe.viewmodel

internal suspend fun RecipesSearchViewModel.searchTextFieldFocusedBlock(isFocused: Boolean) {
    if (!isFocused) return
    trackingHelper.trackAction_ItemBarraRicercaInternaRicette(
        mode = getSearchModeSuspend(),
    )

}
