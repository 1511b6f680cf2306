/*
 * Route content that shows the social-unpair settings destination for its navigation entry.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsSocialUnpairDestination

@Composable
internal fun AnimatedContentScope.SettingsSocialUnpairRouteContent(entry: NavBackStackEntry) {
    // No parameters are passed, so each entry renders identically.
    SettingsSocialUnpairDestination()
}
