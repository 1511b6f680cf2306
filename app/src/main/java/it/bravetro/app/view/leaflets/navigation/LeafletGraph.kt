package it.bravetro.app.view.leaflets.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination
import it.bravetro.app.compose.navigation.bravetroGraph

/**
 * Leaflet nested graph; the product detail opens as a dialog over the list.
 */
fun NavGraphBuilder.leafletGraph() {
    bravetroGraph(BravetroGraph.LeafletGraph) {
        bravetroDestination<BravetroGraph.LeafletGraph.List>(content = leafletGraphLambda1)
        bravetroDestination<BravetroGraph.LeafletGraph.Tutorial>(content = leafletGraphLambda2)
        bravetroDestination<BravetroGraph.LeafletGraph.LowFixed>(content = leafletGraphLambda3)
        bravetroDestination<BravetroGraph.LeafletGraph.Products>(content = leafletGraphLambda4)
        bravetroDestination<BravetroGraph.LeafletGraph.AggregatedProducts>(content = leafletGraphLambda5)
        bravetroDestination<BravetroGraph.LeafletGraph.PromotionalMechanics>(content = leafletGraphLambda6)
        bravetroDialogDestination<BravetroGraph.LeafletGraph.ProductDetail>(content = leafletGraphLambda7)
        bravetroDestination<BravetroGraph.LeafletGraph.Picker>(content = leafletGraphLambda8)
    }
}
