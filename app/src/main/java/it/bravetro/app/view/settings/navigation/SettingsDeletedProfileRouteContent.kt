/*
 * Shows the deleted-profile settings destination for this navigation route.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsDeletedProfileDestination

/**
 * The AnimatedContentScope receiver means only code running inside animated content can call it.
 */
@Composable
internal fun AnimatedContentScope.SettingsDeletedProfileRouteContent(entry: NavBackStackEntry) {
    SettingsDeletedProfileDestination()
}
