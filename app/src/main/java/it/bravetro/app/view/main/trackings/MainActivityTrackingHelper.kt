/*
 * Turns each navigation bar or floating-button action into one analytics event through
 * TrackingManager.trackAction. Most actions share the "LINK NavBar" event and differ only by the
 * label passed as context. Rewards sends its own event instead, both card actions report the same
 * label, and Login sends nothing.
 */
package it.bravetro.app.view.main.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.view.main.state.BravetroNavigationBarState

class MainActivityTrackingHelper {

    fun trackNavBarAction(action: BravetroNavigationBarState.Action) {
        when (action) {
            is BravetroNavigationBarState.Action.NavBar.Home -> trackNavBarItem("Home")
            is BravetroNavigationBarState.Action.NavBar.Offers -> trackNavBarItem("Offerte")
            is BravetroNavigationBarState.Action.NavBar.Profile -> trackNavBarItem("My Bravetro")


            is BravetroNavigationBarState.Action.NavBar.Rewards -> {
                // Rewards uses a separate event name and the "Nome Sezione" context key, so it is
                // reported apart from the other navigation bar items.
                TrackingManager.trackAction(
                    actionName = "ITEM Premi",
                    contextData = mapOf("Nome Sezione" to "Premi")
                )
            }

            is BravetroNavigationBarState.Action.Fab.Card -> trackNavBarItem("La Tua Carta Insieme")
            is BravetroNavigationBarState.Action.Fab.AddCard -> trackNavBarItem("La Tua Carta Insieme")
            is BravetroNavigationBarState.Action.Fab.BravetroPay -> trackNavBarItem("Bravetro Pay")
            // The login item shown to guests sends no navigation bar event.
            is BravetroNavigationBarState.Action.Login -> Unit
        }
    }

    /**
     * The label goes under the "NavBar" key, and the spread operator passes that single pair into
     * the vararg contextData parameter.
     */
    private fun trackNavBarItem(component: String) {
        TrackingManager.trackAction(
            "LINK NavBar",
            contextData = *arrayOf("NavBar" to component)
        )
    }
}
