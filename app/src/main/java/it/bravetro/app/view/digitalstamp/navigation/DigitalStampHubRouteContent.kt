/*
 * Route content for the digital stamp hub: it takes the animation scope and back stack entry, and
 * draws DigitalStampHubDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampHubDestination

@Composable
internal fun DigitalStampHubRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampHubDestination()
}
