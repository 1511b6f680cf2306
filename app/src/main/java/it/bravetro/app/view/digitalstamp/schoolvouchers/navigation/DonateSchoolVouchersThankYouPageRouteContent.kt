/*
 * Maps the donate thank-you page route to its screen composable for use when a navigation graph is
 * built.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.DonateSchoolVouchersThankYouPageDestination

/**
 * Runs inside an AnimatedContentScope, but neither that scope nor the back stack entry is passed
 * to the destination.
 */
internal val donateSchoolVouchersThankYouPageRouteContent: @Composable AnimatedContentScope.(entry: NavBackStackEntry) -> Unit =
    { DonateSchoolVouchersThankYouPageDestination() }
