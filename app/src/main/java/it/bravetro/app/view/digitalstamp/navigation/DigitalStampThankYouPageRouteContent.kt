/*
 * Route content for the thank you page: it receives the animation scope and back stack entry, then
 * draws DigitalStampThankYouPageDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampThankYouPageDestination

@Composable
internal fun DigitalStampThankYouPageRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampThankYouPageDestination()
}
