/*
 * Route content taking the animation scope and back-stack entry; draws
 * GamificationWebViewDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.svgamification.destination.GamificationWebViewDestination

@Composable
fun GamificationWebViewRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // No arguments are passed, and the entry is not read here.
    GamificationWebViewDestination()
}
