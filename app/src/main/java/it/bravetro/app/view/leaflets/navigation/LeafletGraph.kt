/*
 * Registers the leaflet nested navigation graph under BravetroGraph.LeafletGraph and binds each
 * route type to a composable content lambda from this package. ProductDetail is the only route
 * registered as a dialog, so it shows over the current screen.
 */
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
        bravetroDestination<BravetroGraph.LeafletGraph.List>(content = leafletListRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.Tutorial>(content = leafletTutorialRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.LowFixed>(content = leafletLowFixedRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.Products>(content = leafletProductsRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.AggregatedProducts>(content = leafletAggregatedProductsRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.PromotionalMechanics>(content = leafletMechanicsRouteContent)
        // The dialog builder gets leafletProductDetailRouteContent, which takes only the
        // back-stack entry; every other route here gets a lambda that also takes an
        // AnimatedContentScope.
        bravetroDialogDestination<BravetroGraph.LeafletGraph.ProductDetail>(content = leafletProductDetailRouteContent)
        bravetroDestination<BravetroGraph.LeafletGraph.Picker>(content = leafletPickerRouteContent)
    }
}
