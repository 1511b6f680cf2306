/*
 * Supplies the navigation content for the aggregated-products route by showing
 * LeafletAggregatedProductsDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletAggregatedProductsDestination

/**
 * Both lambda arguments are ignored, so nothing from the back-stack entry reaches the destination.
 */
internal val leafletAggregatedProductsRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletAggregatedProductsDestination() }
