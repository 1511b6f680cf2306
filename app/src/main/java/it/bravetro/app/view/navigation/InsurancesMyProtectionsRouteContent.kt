/*
 * Route content taking the animation scope and back-stack entry; draws
 * InsurancesMyProtectionsDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.profile.destination.InsurancesMyProtectionsDestination

@Composable
fun InsurancesMyProtectionsRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Called with no arguments from the scope or entry.
    InsurancesMyProtectionsDestination()
}
