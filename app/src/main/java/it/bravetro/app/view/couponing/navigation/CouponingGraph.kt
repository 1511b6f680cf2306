package it.bravetro.app.view.couponing.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.view.couponing.destination.CouponTutorialDestination
import it.bravetro.app.view.couponing.destination.CouponingDetailDestination
import it.bravetro.app.view.couponing.destination.CouponingListDestination

/**
 * Function builder di creazione del grafo di navigazione della sezione Couponing.
 *
 * Include:
 *      Start destination LIST
 *      Tutorial TUTORIAL
 *      Dettaglio DETAIL
 */
fun NavGraphBuilder.couponingGraph() {
    // graph.startDestination has to be one of the route types registered below, or the nested
    // graph has no valid start.
    val graph: BravetroGraph = BravetroGraph.CouponingGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.CouponingGraph::class.qualifiedName}")
    // Nested graph routed by the CouponingGraph type, starting at its declared start destination
    val builder = NavGraphBuilder(
        provider,
        graph.startDestination,
        BravetroGraph.CouponingGraph::class,
        emptyMap()
    )
    builder.bravetroDestination<BravetroGraph.CouponingGraph.List> {
        CouponingListDestination()
    }
    builder.bravetroDestination<BravetroGraph.CouponingGraph.Tutorial> {
        CouponTutorialDestination()
    }
    builder.bravetroDestination<BravetroGraph.CouponingGraph.Detail> {
        CouponingDetailDestination()
    }
    // Adds the nested graph to this builder, so it must follow the three bravetroDestination calls;
    // destinations registered on builder afterwards would be left out.
    destination(builder)
}
