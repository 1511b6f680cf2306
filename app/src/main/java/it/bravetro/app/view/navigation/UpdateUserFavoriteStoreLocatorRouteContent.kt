/*
 * Route content taking the animation scope and back-stack entry; draws
 * UpdateUserFavoriteStoreLocatorDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.storelocator.destination.UpdateUserFavoriteStoreLocatorDestination

@Composable
fun UpdateUserFavoriteStoreLocatorRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Drawn with no arguments; neither the animation scope nor the entry is forwarded.
    UpdateUserFavoriteStoreLocatorDestination()
}
