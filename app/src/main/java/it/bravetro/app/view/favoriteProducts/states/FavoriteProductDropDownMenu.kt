/*
 * Groups a top label, the chosen item, an optional item list and an icon for one drop-down.
 */
package it.bravetro.app.view.favoriteProducts.states

data class FavoriteProductDropDownMenu(
    val topLabel: String,
    val selectedItem: FavoriteProductDropDownItem?,
    val items: List<FavoriteProductDropDownItem>?,
    val icon: Int?
)
