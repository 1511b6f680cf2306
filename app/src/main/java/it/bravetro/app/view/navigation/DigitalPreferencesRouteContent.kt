/*
 * Route content taking the animation scope and back-stack entry and drawing
 * DigitalPreferencesDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalpreferences.destination.DigitalPreferencesDestination

@Composable
fun DigitalPreferencesRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Drawn with no arguments from the scope or entry.
    DigitalPreferencesDestination()
}
