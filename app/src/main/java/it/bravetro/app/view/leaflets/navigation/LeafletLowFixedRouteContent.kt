/*
 * Supplies the navigation content for the low fixed route by showing LeafletLowFixedDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletLowFixedDestination

/**
 * Neither the animation scope nor the back-stack entry is used, because the destination takes no
 * arguments.
 */
internal val leafletLowFixedRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletLowFixedDestination() }
