/*
 * Supplies the navigation content for the tutorial route by showing LeafletTutorialDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletTutorialDestination

/**
 * Neither argument is read, and the destination is called with no parameters.
 */
internal val leafletTutorialRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletTutorialDestination() }
