/*
 * Maps the donate select-amount route to its screen composable for use when a navigation graph is
 * built.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.DonateSchoolVouchersSelectAmountDestination

/**
 * The back stack entry is never read, so no route arguments reach the destination, which is called
 * without parameters.
 */
internal val donateSchoolVouchersSelectAmountRouteContent: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
        DonateSchoolVouchersSelectAmountDestination()
}
