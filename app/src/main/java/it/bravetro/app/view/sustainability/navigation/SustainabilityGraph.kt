/*
 * Builds the sustainability nested graph, which has two screens of its own, Home and
 * IncomingInitiative, followed by three child graphs whose routes become nested inside this one.
 * Each screen gets its type map and deep links the same way the other graphs build theirs. Log
 * lines trace the graph and each route as the builder executes.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.sustainability.destination.SustainabilityHomeDestination
import it.bravetro.app.view.sustainability.destination.SustainabilityIncomingInitiativeDestination

fun NavGraphBuilder.sustainabilityGraph() {
    composeNavigationLog("init nested graph: ${BravetroGraph.SustainabilityGraph::class.qualifiedName}")
    // startDestination comes from the graph type and must resolve to a destination declared inside
    // this block.
    navigation<BravetroGraph.SustainabilityGraph>(
        startDestination = BravetroGraph.SustainabilityGraph.startDestination
    ) {
        // Each route gets its argument types from annotations and the deep links declared on its class
        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.Home::class.qualifiedName}")
        val homeTypeMap = BravetroGraph.SustainabilityGraph.Home::class.createNavTypeMapFromAnnotations()
        val homeDeepLinks = BravetroGraph.SustainabilityGraph.Home::class.getDeepLinks().map { uri ->
            navDeepLink<BravetroGraph.SustainabilityGraph.Home>(uri, homeTypeMap).also { deepLink ->
                composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.Home>(
            typeMap = homeTypeMap,
            deepLinks = homeDeepLinks
        ) {
            SustainabilityHomeDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.IncomingInitiative::class.qualifiedName}")
        val incomingInitiativeTypeMap =
            BravetroGraph.SustainabilityGraph.IncomingInitiative::class.createNavTypeMapFromAnnotations()
        // Each URI is wrapped with the same type map the composable uses below, so a deep link and
        // an in-app navigation decode IncomingInitiative arguments the same way.
        val incomingInitiativeDeepLinks =
            BravetroGraph.SustainabilityGraph.IncomingInitiative::class.getDeepLinks().map { uri ->
                navDeepLink<BravetroGraph.SustainabilityGraph.IncomingInitiative>(uri, incomingInitiativeTypeMap)
                    .also { deepLink ->
                        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
                    }
            }
        composable<BravetroGraph.SustainabilityGraph.IncomingInitiative>(
            typeMap = incomingInitiativeTypeMap,
            deepLinks = incomingInitiativeDeepLinks
        ) {
            SustainabilityIncomingInitiativeDestination()
        }

        // Calling these inside this builder, not at top level, makes each child graph a
        // destination of SustainabilityGraph. thunGraph is the builder extension defined alongside
        // in this package.
        coripetGraph()
        aworldGraph()
        thunGraph()
    }
}
