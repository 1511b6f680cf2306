/*
 * Supplies the navigation content for the products route by showing LeafletProductsDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletProductsDestination

/**
 * Both arguments are ignored, so the destination gets nothing from the navigation entry.
 */
internal val leafletProductsRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletProductsDestination() }
