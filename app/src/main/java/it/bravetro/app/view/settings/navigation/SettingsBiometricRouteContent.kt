/*
 * Draws the biometric settings destination as a navigation route.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsBiometricDestination

/**
 * As an AnimatedContentScope extension, it can only be called within animated content.
 */
@Composable
internal fun AnimatedContentScope.SettingsBiometricRouteContent(entry: NavBackStackEntry) {
    SettingsBiometricDestination()
}
