/*
 * Builds the nested navigation graph for the no-shop login flow and adds it to the receiving
 * NavGraphBuilder. A child builder is created for the graph's start destination, then three
 * Compose screens are registered on it in turn. Each screen gets a type map derived from its route
 * class, deep links built from that class's base paths, and null transitions. The child graph is
 * attached to the parent only after all three screens have been added.
 */
package it.bravetro.app.view.login.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.login.destination.LoginNoShopAgreementsDestination
import it.bravetro.app.view.login.destination.LoginNoShopStoreLocatorDestination
import it.bravetro.app.view.login.destination.LoginNoShopWarningDestination

fun NavGraphBuilder.loginNoShopGraph() {
    val graph: BravetroGraph = BravetroGraph.LoginGraph.NoShopGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.LoginGraph.NoShopGraph::class.qualifiedName}")
    // The graph opens at this destination, so it should be one of the three routes registered
    // below.
    val startDestination: BravetroDestination = graph.startDestination
    // The nested graph's own route is the NoShopGraph class with an empty type map, so the graph
    // itself takes no arguments.
    NavGraphBuilder(provider, startDestination, BravetroGraph.LoginGraph.NoShopGraph::class, emptyMap()).apply {

        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.NoShopGraph.Warning::class.qualifiedName}")
        // Adding emptyMap() contributes no entries. The same map is passed to the deep links and
        // to the destination, so arguments from either path decode with the same types.
        val warningTypeMap = BravetroGraph.LoginGraph.NoShopGraph.Warning::class.createNavTypeMapFromAnnotations() + emptyMap()
        // Each base path becomes one deep link, so three paths produce three links. An empty list
        // leaves the screen reachable only by navigating inside the app.
        val warningDeepLinks = BravetroGraph.LoginGraph.NoShopGraph.Warning::class.getDeepLinks().map { basePath ->
            navDeepLink<BravetroGraph.LoginGraph.NoShopGraph.Warning>(basePath, warningTypeMap) {}.apply {
                composeNavigationLog(" - deeplink: $uriPattern")
            }
        }
        // The navigator comes from this builder's provider, so the screen renders through the same
        // Compose navigator as the rest of the graph.
        destination(ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), BravetroGraph.LoginGraph.NoShopGraph.Warning::class, warningTypeMap, content = {
            LoginNoShopWarningDestination()
        }).apply {
            warningDeepLinks.forEach { deepLink(it) }
            // With every transition null, the screen uses whatever animations the hosting NavHost
            // defines instead of its own.
            enterTransition = null; exitTransition = null; popEnterTransition = null; popExitTransition = null; sizeTransform = null
        })

        // The store locator screen is built the same way as the warning screen, with its own type
        // map and deep links.
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.NoShopGraph.StoreLocator::class.qualifiedName}")
        val storeLocatorTypeMap = BravetroGraph.LoginGraph.NoShopGraph.StoreLocator::class.createNavTypeMapFromAnnotations() + emptyMap()
        val storeLocatorDeepLinks = BravetroGraph.LoginGraph.NoShopGraph.StoreLocator::class.getDeepLinks().map { basePath ->
            navDeepLink<BravetroGraph.LoginGraph.NoShopGraph.StoreLocator>(basePath, storeLocatorTypeMap) {}.apply {
                composeNavigationLog(" - deeplink: $uriPattern")
            }
        }
        destination(ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), BravetroGraph.LoginGraph.NoShopGraph.StoreLocator::class, storeLocatorTypeMap, content = {
            LoginNoShopStoreLocatorDestination()
        }).apply {
            storeLocatorDeepLinks.forEach { deepLink(it) }
            enterTransition = null; exitTransition = null; popEnterTransition = null; popExitTransition = null; sizeTransform = null
        })

        // The agreements screen follows the same steps. It is the last route added before the
        // graph is attached to the parent.
        composeNavigationLog("init route: ${BravetroGraph.LoginGraph.NoShopGraph.Agreements::class.qualifiedName}")
        val agreementsTypeMap = BravetroGraph.LoginGraph.NoShopGraph.Agreements::class.createNavTypeMapFromAnnotations() + emptyMap()
        val agreementsDeepLinks = BravetroGraph.LoginGraph.NoShopGraph.Agreements::class.getDeepLinks().map { basePath ->
            navDeepLink<BravetroGraph.LoginGraph.NoShopGraph.Agreements>(basePath, agreementsTypeMap) {}.apply {
                composeNavigationLog(" - deeplink: $uriPattern")
            }
        }
        destination(ComposeNavigatorDestinationBuilder(provider.getNavigator(ComposeNavigator::class.java), BravetroGraph.LoginGraph.NoShopGraph.Agreements::class, agreementsTypeMap, content = {
            LoginNoShopAgreementsDestination()
        }).apply {
            agreementsDeepLinks.forEach { deepLink(it) }
            enterTransition = null; exitTransition = null; popEnterTransition = null; popExitTransition = null; sizeTransform = null
        })
    }.also {
        // Register the nested graph on the receiving builder
        this.destination(it)
    }
}
