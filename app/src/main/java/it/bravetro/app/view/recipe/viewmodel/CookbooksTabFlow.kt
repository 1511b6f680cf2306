/*
 * Exposes the CookbooksTab constructor as a suspend function value that takes a String, a favorite
 * tab and a your tab, in that order.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.state.RecipesUIState.CookbooksTab

internal val cookbooksTabFlow: suspend (
    String,
    RecipesUIState.CookbooksTab.FavoriteTab,
    RecipesUIState.CookbooksTab.YourTab
) -> RecipesUIState.CookbooksTab = ::CookbooksTab
