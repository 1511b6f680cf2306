/*
 * Navigation route content that shows the customize-app settings destination.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsCustomizeAppDestination

@Composable
internal fun AnimatedContentScope.SettingsCustomizeAppRouteContent(entry: NavBackStackEntry) {
    // Nothing from the entry is passed to the destination, which takes no parameters here.
    SettingsCustomizeAppDestination()
}
