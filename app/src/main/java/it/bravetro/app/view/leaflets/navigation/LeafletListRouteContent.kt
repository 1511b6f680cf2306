/*
 * Supplies the navigation content for the leaflet list route by showing LeafletListDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletListDestination

/**
 * The animation scope and the back-stack entry are both ignored, and the destination is called
 * without arguments.
 */
internal val leafletListRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletListDestination() }
