/*
 * Registers the store detail screens in a navigation graph and gives a typed entry point to that
 * section's home screen, with its arguments carried in the route object.
 */
package it.bravetro.app.view.yourstores.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.view.yourstores.destination.StoreDetailDestination
import it.bravetro.app.view.yourstores.destination.StoreDetailSpecializedDepartmentDestination

/**
 * Callers that pass only anacanId get a route with hideNearestStore set to false.
 */
fun NavController.navigateToStoreDetail(anacanId: String, hideNearestStore: Boolean = false) {
    navigate(
        route = BravetroGraph.StoreDetailGraph.Home(anacanId, hideNearestStore = hideNearestStore),
    )
}

/**
 * This must be part of the host's graph before navigateToStoreDetail runs, or navigation cannot
 * resolve the Home route.
 */
fun NavGraphBuilder.storeDetailGraph() {
    bravetroDestination<BravetroGraph.StoreDetailGraph.Home> {
        StoreDetailDestination()
    }
    bravetroDestination<BravetroGraph.StoreDetailGraph.SpecializedDepartment> {
        StoreDetailSpecializedDepartmentDestination()
    }
}
