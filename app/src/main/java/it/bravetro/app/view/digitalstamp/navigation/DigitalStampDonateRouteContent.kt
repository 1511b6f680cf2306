/*
 * Route content for the donate screen: it is given the animation scope and back stack entry, and
 * draws DigitalStampDonateDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampDonateDestination

@Composable
internal fun DigitalStampDonateRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampDonateDestination()
}
