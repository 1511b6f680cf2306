/*
 * Navigation route content that shows the geolocation permission request screen from settings.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsGeolocationPermissionRequestDestination

@Composable
internal fun AnimatedContentScope.SettingsGeolocationPermissionRequestRouteContent(entry: NavBackStackEntry) {
    // Called without arguments, so nothing from the entry reaches the destination.
    SettingsGeolocationPermissionRequestDestination()
}
