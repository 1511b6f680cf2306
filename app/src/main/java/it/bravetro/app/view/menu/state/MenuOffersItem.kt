/*
 * Closed set of offer menu entries, leaflet or couponing, each holding only its label.
 */
package it.bravetro.app.view.menu.state

sealed class MenuOffersItem : CommonMenuItem() {
    data class Leaflet(override val label: String) : MenuOffersItem()
    data class Couponing(override val label: String) : MenuOffersItem()
}
