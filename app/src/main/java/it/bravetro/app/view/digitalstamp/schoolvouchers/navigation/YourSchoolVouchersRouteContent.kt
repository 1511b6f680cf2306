/*
 * Maps the your-school-vouchers route to its screen composable for use when a navigation graph is
 * built.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.YourSchoolVouchersDestination

/**
 * The entry is ignored, so this screen renders the same way regardless of the arguments it was
 * navigated with.
 */
internal val yourSchoolVouchersRouteContent: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit = {
        YourSchoolVouchersDestination()
}
