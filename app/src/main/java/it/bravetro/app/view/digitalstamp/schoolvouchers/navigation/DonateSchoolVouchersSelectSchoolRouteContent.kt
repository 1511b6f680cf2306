/*
 * Maps the donate select-school route to its screen composable for use when a navigation graph is
 * built.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.DonateSchoolVouchersSelectSchoolDestination

/**
 * The entry parameter is unused, so the destination gets nothing from the route and must obtain
 * any state it needs elsewhere.
 */
internal val donateSchoolVouchersSelectSchoolRouteContent: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
    DonateSchoolVouchersSelectSchoolDestination()
}
