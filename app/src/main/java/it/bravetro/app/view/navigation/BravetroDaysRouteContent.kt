package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.conaddays.destination.BravetroDaysDestination

/**
 * Route content taking the scope and back-stack entry; draws BravetroDaysDestination with no
 * arguments.
 */
@Composable
fun BravetroDaysRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    BravetroDaysDestination()
}
