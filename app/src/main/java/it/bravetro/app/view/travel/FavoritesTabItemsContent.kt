/*
 * Draws one favorites row as a card for the item at the given index and passes the heart and card
 * click callbacks through.
 */
package it.bravetro.app.view.travel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView

/**
 * The index must lie within items.
 */
@Composable
private fun LazyItemScope.FavoritesTabItemsContent(
    index: Int,
    items: List<TravelFavoritesModelView>,
    onHeartClick: (wishListId: String) -> Unit,
    onFavoriteCardClick: (isChecked: Boolean, wishlistId: String) -> Unit
) = FavoriteCard(items[index], onHeartClick, onFavoriteCardClick)
