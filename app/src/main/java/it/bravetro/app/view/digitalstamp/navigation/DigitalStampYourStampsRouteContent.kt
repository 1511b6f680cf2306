/*
 * Route content for the your stamps screen: it takes the animation scope and back stack entry, and
 * draws DigitalStampYourStampsDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampYourStampsDestination

@Composable
internal fun DigitalStampYourStampsRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampYourStampsDestination()
}
