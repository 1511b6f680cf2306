/*
 * Adds the mobile payment nested graph to a NavGraphBuilder: six typed routes under
 * BravetroGraph.BravetroPayGraph, each mapped to the composable destination that renders it.
 */
package it.bravetro.app.view.mobilepayment.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroGraph
import it.bravetro.app.view.mobilepayment.destination.BravetroPayDetailsDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayLandingDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayNotificationPermissionRequestDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayTransactionDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayTutorialDestination

/**
 * Mobile payment nested graph, opened on its landing screen.
 */
fun NavGraphBuilder.bravetroPayGraph() {
    // Each route type appears once here; navigating to a BravetroPayGraph route not registered in
    // this block has no destination to show.
    bravetroGraph(BravetroGraph.BravetroPayGraph) {
        bravetroDestination<BravetroGraph.BravetroPayGraph.Landing> { BravetroPayLandingDestination() }
        bravetroDestination<BravetroGraph.BravetroPayGraph.Tutorial> { BravetroPayTutorialDestination() }
        bravetroDestination<BravetroGraph.BravetroPayGraph.Details> { BravetroPayDetailsDestination() }
        bravetroDestination<BravetroGraph.BravetroPayGraph.NotificationPermissionRequest> { BravetroPayNotificationPermissionRequestDestination() }
        // Transaction is the only destination handed the lambda's argument; the other five take
        // none, so they read nothing from it.
        bravetroDestination<BravetroGraph.BravetroPayGraph.Transaction> { BravetroPayTransactionDestination(it) }
        bravetroDestination<BravetroGraph.BravetroPayGraph.SecureYourDevice> { BravetroPaySecureYourDeviceDestination() }
    }
}
