/*
 * Navigation destination with no UI of its own that acts as a trampoline into the transaction
 * activity. Inside UnitEffect, it reads the typed route from the back-stack entry and starts the
 * activity, flagged as coming from a notification. It then pops itself.
 */
package it.bravetro.app.view.mobilepayment.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.mobilepayment.activity.ExternalMobilePaymentTransactionActivity

const val BRAVETRO_PAY_LANDING_ARG_TRANSACTION_ID = "transactionId"

@Composable
fun BravetroPayTransactionDestination(navBackStackEntry: NavBackStackEntry) {

    val context = LocalContext.current
    val navController = localNavController.current

    UnitEffect {
        val args = navBackStackEntry.toRoute<BravetroGraph.BravetroPayGraph.Transaction>()
        // A null transaction id skips the launch, but the entry is still popped below.
        args.transactionId?.let {
            ExternalMobilePaymentTransactionActivity.start(
                context,
                it,
                fromNotification = true
            )
        }
        navController.popBackStack()
    }
}
