/*
 * Route content for the rewards screen: it takes the animation scope and back stack entry, and
 * draws DigitalStampRewardsDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampRewardsDestination

@Composable
internal fun DigitalStampRewardsRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampRewardsDestination()
}
