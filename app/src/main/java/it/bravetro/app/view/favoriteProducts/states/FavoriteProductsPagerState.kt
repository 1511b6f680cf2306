/*
 * Holds the screen states shown as pager pages, plus the switchOnStart flag.
 */
package it.bravetro.app.view.favoriteProducts.states

data class FavoriteProductsPagerState(
    val switchOnStart: Boolean,
    val pagerItems: List<FavoriteProductsScreenState>
)
