/*
 * Provides the card-data step of the light registration flow: a NavController extension pushes the
 * CardData route, and the composable renders that route by delegating to the dematerialized
 * add-card destination with registration mode on.
 */
package it.bravetro.app.view.registration.destination

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.destination.NewDematerializedCardDataDestination

/**
 * The CardData route carries no arguments, so no data from earlier steps travels through
 * navigation here.
 */
fun NavController.navigateToRegistrationLightCardData() {
    navigate(BravetroGraph.RegistrationGraph.LightGraph.CardData)
}

@Composable
fun RegistrationLightCardDataDestination(navBackStackEntry: NavBackStackEntry) {
    val navController = localNavController.current

    // The card data step reuses the add-card destination, with isRegistrationRequired set to true.
    NewDematerializedCardDataDestination(
        navBackStackEntry = navBackStackEntry,
        isRegistration = true
    )
}
