/*
 * Route content that shows the agreements settings destination for its back-stack entry.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.SettingsAgreementsDestination

@Composable
internal fun AnimatedContentScope.SettingsAgreementsRouteContent(entry: NavBackStackEntry) {
    // Called without arguments, so every entry gets the same screen.
    SettingsAgreementsDestination()
}
