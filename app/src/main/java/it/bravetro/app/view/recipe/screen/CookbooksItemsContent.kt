/*
 * Draws one cookbook row of a lazy list from its index. It takes the item at that index from the
 * captured list and hands it to CookbookItem. Both click callbacks are wrapped so that they
 * receive that item's id rather than the item itself.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.recipe.state.RecipesUIState

internal class CookbooksItemsContent(
    private val items: List<RecipesUIState.CookbooksTab.Content.Filled.Item>,
    private val itemFallbackImage: FallbackPainter,
    private val onClickRecipeCookBookItem: (String) -> Unit,
    private val onClickRecipeCookbookMenuItemMore: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException, so the list's
        // item count has to come from this same list.
        items[index].let { item ->
            CookbookItem(
                item = item,
                itemFallbackImage = itemFallbackImage,
                onClick = { onClickRecipeCookBookItem(item.id) },
                onCookbookMenuClick = { onClickRecipeCookbookMenuItemMore(item.id) },
            )
        }
    }
}
