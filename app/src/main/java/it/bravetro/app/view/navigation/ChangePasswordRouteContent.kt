/*
 * Route content taking the animation scope and back-stack entry; draws ChangePasswordDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.profile.destination.ChangePasswordDestination

@Composable
fun ChangePasswordRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Called with no arguments; neither parameter is forwarded.
    ChangePasswordDestination()
}
