/*
 * Route content taking the animation scope and back-stack entry; draws
 * SpaceAnniversaryDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.spaceanniversary.SpaceAnniversaryDestination

@Composable
fun SpaceAnniversaryRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Called without either parameter.
    SpaceAnniversaryDestination()
}
