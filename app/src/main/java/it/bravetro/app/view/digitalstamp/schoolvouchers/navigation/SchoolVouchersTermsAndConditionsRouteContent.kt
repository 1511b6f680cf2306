/*
 * Maps the school vouchers terms and conditions route to its screen composable.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.destination.SchoolVouchersTermsAndConditionsDestination

/**
 * Unlike the other route contents here, this lambda has no AnimatedContentScope receiver and takes
 * only the back stack entry.
 */
internal val schoolVouchersTermsAndConditionsRouteContent: @Composable (NavBackStackEntry) -> Unit = {
        SchoolVouchersTermsAndConditionsDestination()
}
