/*
 * Adds the digital ticketing nested graph to a navigation builder, registering three destinations,
 * each keyed by a route type and bound to a prebuilt content lambda.
 */
package it.bravetro.app.view.digitalticketing.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination
import it.bravetro.app.compose.navigation.bravetroNestedGraph

fun NavGraphBuilder.digitalTicketingGraph() {

    bravetroNestedGraph<BravetroGraph.DigitalTicketingGraph> {
        // Only DesksQRCode is registered through the dialog builder; Tutorial and Desks use the
        // plain destination builder.
        bravetroDialogDestination<BravetroGraph.DigitalTicketingGraph.DesksQRCode>(content = ComposableSingletons.lambda1)
        bravetroDestination<BravetroGraph.DigitalTicketingGraph.Tutorial>(content = ComposableSingletons.lambda2)
        bravetroDestination<BravetroGraph.DigitalTicketingGraph.Desks>(content = ComposableSingletons.lambda3)
    }
}
