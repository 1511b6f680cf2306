/*
 * Supplies the navigation content for the product detail route by showing
 * LeafletProductDetailDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletProductDetailDestination

/**
 * Unlike the other route lambdas, this one takes only the back-stack entry, and it ignores that
 * entry.
 */
internal val leafletProductDetailRouteContent:
            @Composable
            (@JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _ -> LeafletProductDetailDestination() }
