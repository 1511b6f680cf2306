/*
 * Route content taking only the back-stack entry, without an animation scope, and drawing
 * BravetroPayTransactionAlertDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.mobilepayment.destination.BravetroPayTransactionAlertDestination

@Composable
fun BravetroPayTransactionAlertRouteContent(
    entry: NavBackStackEntry
) {
    // Called with no arguments.
    BravetroPayTransactionAlertDestination()
}
