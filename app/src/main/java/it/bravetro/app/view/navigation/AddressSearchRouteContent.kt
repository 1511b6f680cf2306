/*
 * Route content taking the animation scope and back-stack entry; draws AddressSearchDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.common.address.destination.AddressSearchDestination

@Composable
fun AddressSearchRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Neither the scope nor the entry is passed on.
    AddressSearchDestination()
}
