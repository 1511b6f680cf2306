/*
 * Describes one drop-down entry: identifier, label, selection flag and optional integer icon.
 */
package it.bravetro.app.view.favoriteProducts.states

data class FavoriteProductDropDownItem(
    val anacanId: String,
    val isSelected: Boolean,
    val label: String,
    val icon: Int? = null
)
