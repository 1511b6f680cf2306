/*
 * Closed set of services menu entries, each holding only the label it overrides from
 * CommonMenuItem.
 */
package it.bravetro.app.view.menu.state

/**
 * Sealed, so a when over these five entries can cover them all without an else branch.
 */
sealed class ServicesMenuItem : CommonMenuItem() {
    data class SelfShopping(override val label: String) : ServicesMenuItem()
    data class BravetroServices(override val label: String) : ServicesMenuItem()
    data class ContactUs(override val label: String) : ServicesMenuItem()
    data class TestFeatures(override val label: String) : ServicesMenuItem()
    data class AppTuday(override val label: String) : ServicesMenuItem()
}
