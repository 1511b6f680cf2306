/*
 * Route content that takes only the back-stack entry and draws ASDInitiativeDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.asdInitiative.destination.ASDInitiativeDestination

@Composable
fun ASDInitiativeRouteContent(
    entry: NavBackStackEntry
) {
    // Called with no arguments.
    ASDInitiativeDestination()
}
