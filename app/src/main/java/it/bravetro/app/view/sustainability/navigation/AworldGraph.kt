/*
 * Adds a nested navigation graph, keyed by the AworldGraph route type, to the caller's
 * NavGraphBuilder, with two type-safe destinations, Home and Guest, each shown by its own
 * destination composable. For each destination the code builds a type map from the route class and
 * turns each of the class's deep-link strings into a NavDeepLink with that same map. It then
 * registers the composable with both the map and the links. The log calls run while the graph is
 * being built, not when a screen is shown.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.sustainability.destination.AworldGuestDestination
import it.bravetro.app.view.sustainability.destination.AworldHomeDestination

fun NavGraphBuilder.aworldGraph() {
    // graph is typed as BravetroGraph so its startDestination can be read; that value, not the
    // order in which destinations are registered, picks the screen opened when the nested graph is
    // entered.
    val graph: BravetroGraph = BravetroGraph.SustainabilityGraph.AworldGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.SustainabilityGraph.AworldGraph::class.qualifiedName}")
    navigation<BravetroGraph.SustainabilityGraph.AworldGraph>(startDestination = graph.startDestination) {
        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.AworldGraph.Home::class.qualifiedName}")
        val homeTypeMap = BravetroGraph.SustainabilityGraph.AworldGraph.Home::class.createNavTypeMapFromAnnotations()
        // The same homeTypeMap goes to navDeepLink and to composable, so arguments taken from a
        // deep-link URI are decoded with the same NavTypes as in-app navigation. An empty
        // deep-link list registers Home with no deep links.
        val homeDeepLinks = BravetroGraph.SustainabilityGraph.AworldGraph.Home::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.SustainabilityGraph.AworldGraph.Home>(deepLink, homeTypeMap) {}.also {
                composeNavigationLog(" - deeplink: ${it.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.AworldGraph.Home>(
            typeMap = homeTypeMap,
            deepLinks = homeDeepLinks,
        ) {
            AworldHomeDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.AworldGraph.Guest::class.qualifiedName}")
        val guestTypeMap = BravetroGraph.SustainabilityGraph.AworldGraph.Guest::class.createNavTypeMapFromAnnotations()
        val guestDeepLinks = BravetroGraph.SustainabilityGraph.AworldGraph.Guest::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.SustainabilityGraph.AworldGraph.Guest>(deepLink, guestTypeMap) {}.also {
                composeNavigationLog(" - deeplink: ${it.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.AworldGraph.Guest>(
            typeMap = guestTypeMap,
            deepLinks = guestDeepLinks,
        ) {
            AworldGuestDestination()
        }
    }
}
