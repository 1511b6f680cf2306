/*
 * Route content taking the animation scope and back-stack entry; draws
 * YourStoresUpdatedDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.yourstores.destination.YourStoresUpdatedDestination

@Composable
fun YourStoresUpdatedRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Drawn with no arguments from the scope or entry.
    YourStoresUpdatedDestination()
}
