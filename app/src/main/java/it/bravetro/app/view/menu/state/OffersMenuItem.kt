/*
 * Same two label-only variants under a separate sealed parent, so instances never equal
 * MenuOffersItem ones.
 */
package it.bravetro.app.view.menu.state

sealed class OffersMenuItem : CommonMenuItem() {
    data class Leaflet(override val label: String) : OffersMenuItem()
    data class Couponing(override val label: String) : OffersMenuItem()
}
