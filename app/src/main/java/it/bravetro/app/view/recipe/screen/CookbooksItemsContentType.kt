/*
 * Turns a per-item content-type function into an index-based one by looking the item up in the
 * captured list.
 */
package it.bravetro.app.view.recipe.screen

import it.bravetro.app.view.recipe.state.RecipesUIState

internal class CookbooksItemsContentType(
    private val contentType: (RecipesUIState.CookbooksTab.Content.Filled.Item) -> Any?,
    private val items: List<RecipesUIState.CookbooksTab.Content.Filled.Item>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
