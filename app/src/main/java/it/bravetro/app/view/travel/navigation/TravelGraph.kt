/*
 * Registers the travel nested navigation graph, whose only composable destination is the Entry
 * route, which renders TravelDestination. Entry's type map and deep link base paths are read from
 * the Entry class. The same type map is passed to the composable and to every deep link built from
 * it, so both use the same argument types. Each step is logged.
 */
package it.bravetro.app.view.travel.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.travel.destination.TravelDestination

fun NavGraphBuilder.travelGraph() {
    composeNavigationLog("init nested graph: ${BravetroGraph.TravelGraph::class.qualifiedName}")

    navigation<BravetroGraph.TravelGraph>(
        startDestination = BravetroGraph.TravelGraph.startDestination
    ) {
        composeNavigationLog("init route: ${BravetroGraph.TravelGraph.Entry::class.qualifiedName}")

        // Built once and shared below. If the composable and its deep links used different maps,
        // arguments from a deep link could be parsed with different types.
        val typeMap = BravetroGraph.TravelGraph.Entry::class.createNavTypeMapFromAnnotations()
        val deepLinks = BravetroGraph.TravelGraph.Entry::class.getDeepLinks()

        composable<BravetroGraph.TravelGraph.Entry>(
            typeMap = typeMap,
            deepLinks = deepLinks.map { deepLink ->
                navDeepLink<BravetroGraph.TravelGraph.Entry>(
                    basePath = deepLink,
                    typeMap = typeMap,
                    deepLinkBuilder = {}
                ).also { composeNavigationLog(" - deeplink: ${it.uriPattern}") }
            }
        ) { TravelDestination() }
    }
}
