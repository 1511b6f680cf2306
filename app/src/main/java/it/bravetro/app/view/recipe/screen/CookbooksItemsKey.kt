/*
 * Turns a per-item key function into an index-based one, where an index outside items throws.
 */
package it.bravetro.app.view.recipe.screen

import it.bravetro.app.view.recipe.state.RecipesUIState

internal class CookbooksItemsKey(
    private val key: (RecipesUIState.CookbooksTab.Content.Filled.Item) -> Any,
    private val items: List<RecipesUIState.CookbooksTab.Content.Filled.Item>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
