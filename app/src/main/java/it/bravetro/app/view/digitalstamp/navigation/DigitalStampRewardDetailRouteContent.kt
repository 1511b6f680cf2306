/*
 * Route content for a reward's detail screen: it receives the animation scope and back stack
 * entry, then draws DigitalStampRewardDetailDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampRewardDetailDestination

@Composable
internal fun DigitalStampRewardDetailRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampRewardDetailDestination()
}
