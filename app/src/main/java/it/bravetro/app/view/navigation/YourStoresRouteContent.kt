/*
 * Route content taking the animation scope and back-stack entry; draws YourStoresDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.yourstores.destination.YourStoresDestination

@Composable
fun YourStoresRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Neither parameter is passed on.
    YourStoresDestination()
}
