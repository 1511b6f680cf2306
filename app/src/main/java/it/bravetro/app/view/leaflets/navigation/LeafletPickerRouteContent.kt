/*
 * Supplies the navigation content for the picker route by showing LeafletPickerDestination.
 */
package it.bravetro.app.view.leaflets.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.leaflets.destination.LeafletPickerDestination

/**
 * The scope and the back-stack entry are both unused, and the destination is shown with no
 * parameters.
 */
internal val leafletPickerRouteContent:
            @Composable
            (AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry) -> Unit =
    { _, _ -> LeafletPickerDestination() }
