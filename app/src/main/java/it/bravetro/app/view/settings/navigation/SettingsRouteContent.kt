/*
 * Route content for the main settings screen, drawing SettingsDestination with no arguments.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsDestination

@Composable
internal fun AnimatedContentScope.SettingsRouteContent(entry: NavBackStackEntry) {
    // The same screen is drawn for every back-stack entry.
    SettingsDestination()
}
