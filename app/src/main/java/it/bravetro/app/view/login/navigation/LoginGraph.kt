/*
 * Adds the login nested graph to a NavGraphBuilder. Each typed destination is bound to a stored
 * composable lambda, and the two sub graphs are attached at the end.
 */
package it.bravetro.app.view.login.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroGraph

/**
 * Login nested graph: the bridge, the login methods, the migration and the guest store locator, plus
 * the social association and no-shop sub graphs.
 */
fun NavGraphBuilder.loginGraph() {
    // Every destination declared inside this block is nested under the LoginGraph route. A route
    // added outside the block is not part of this graph.
    bravetroGraph(BravetroGraph.LoginGraph) {
        bravetroDestination<BravetroGraph.LoginGraph.Bridge>(content = `ComposableSingletons$LoginGraphKt`.lambda_1)
        bravetroDestination<BravetroGraph.LoginGraph.Biometric>(content = `ComposableSingletons$LoginGraphKt`.lambda_2)
        bravetroDestination<BravetroGraph.LoginGraph.Manual>(content = `ComposableSingletons$LoginGraphKt`.lambda_3)
        bravetroDestination<BravetroGraph.LoginGraph.Facebook>(content = `ComposableSingletons$LoginGraphKt`.lambda_4)
        bravetroDestination<BravetroGraph.LoginGraph.Google>(content = `ComposableSingletons$LoginGraphKt`.lambda_5)
        bravetroDestination<BravetroGraph.LoginGraph.GuestStoreLocator>(content = `ComposableSingletons$LoginGraphKt`.lambda_6)
        bravetroDestination<BravetroGraph.LoginGraph.Migration>(content = `ComposableSingletons$LoginGraphKt`.lambda_7)
        // The two sub graphs are nested inside the same login graph as the destinations above, so
        // they share its parent route.
        socialAssociationGraph()
        loginNoShopGraph()
    }
}
