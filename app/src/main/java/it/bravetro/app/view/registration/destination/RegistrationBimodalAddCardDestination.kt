/*
 * Sets up the bimodal registration route: one extension navigates to its graph, and one composable
 * renders its screen.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.addcard.destination.AddPhysicalCardDataDestination

fun NavController.navigateToRegistrationBimodal() {
    navigate(BravetroGraph.RegistrationGraph.BimodalGraph)
}

@Composable
fun RegistrationBimodalAddCardDestination(navBackStackEntry: NavBackStackEntry) {
    // Reuses the add-physical-card destination for this entry, with its second argument fixed to
    // true.
    AddPhysicalCardDataDestination(navBackStackEntry, true)
}
