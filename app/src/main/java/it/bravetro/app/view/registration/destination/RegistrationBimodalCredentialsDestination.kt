/*
 * Sends the bimodal credentials step of registration to the shared physical-card credentials
 * screen, which is reused with isRegistration set to true. A NavController extension navigates to
 * the route in the registration graph.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.view.addcard.destination.AddPhysicalCardCredentialsDestination

fun NavController.navigateToRegistrationBimodalCredentials() =
    navigate(BravetroGraph.RegistrationGraph.BimodalGraph.Credentials)

@Composable
fun RegistrationBimodalCredentialsDestination(
    navBackStackEntry: NavBackStackEntry,
) {
    AddPhysicalCardCredentialsDestination(
        navBackStackEntry = navBackStackEntry,
        isRegistration = true,
    )
}
