/*
 * Supplies the navigation content for the mechanics route by showing LeafletMechanicsDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletMechanicsDestination

/**
 * Both arguments are discarded, so any route arguments in the entry are not read here.
 */
internal val leafletMechanicsRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletMechanicsDestination() }
