/*
 * Builds the Thun nested graph, which sustainabilityGraph registers inside its own builder, with
 * two routes, Entry and AddCodeManually. For each route it logs the class name and computes the
 * argument type map. It then converts every declared deep-link URI into a NavDeepLink that uses
 * that map and registers a composable that shows the matching destination screen.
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
import it.bravetro.app.view.sustainability.destination.ThunAddCodeManuallyDestination
import it.bravetro.app.view.sustainability.destination.ThunEntryDestination

fun NavGraphBuilder.thunGraph() {
    composeNavigationLog("init nested graph: ${BravetroGraph.SustainabilityGraph.ThunGraph::class.qualifiedName}")
    // startDestination is read from the ThunGraph type and must resolve to Entry or
    // AddCodeManually, the only routes declared in this block.
    navigation<BravetroGraph.SustainabilityGraph.ThunGraph>(
        startDestination = BravetroGraph.SustainabilityGraph.ThunGraph.startDestination
    ) {
        // Each route gets its argument types from annotations and the deep links declared on its class
        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.ThunGraph.Entry::class.qualifiedName}")
        val entryTypeMap = BravetroGraph.SustainabilityGraph.ThunGraph.Entry::class.createNavTypeMapFromAnnotations()
        // Mapping an empty URI list yields no deep links, so the route then stays reachable only
        // through in-app navigation.
        val entryDeepLinks = BravetroGraph.SustainabilityGraph.ThunGraph.Entry::class.getDeepLinks().map { uri ->
            navDeepLink<BravetroGraph.SustainabilityGraph.ThunGraph.Entry>(uri, entryTypeMap).also { deepLink ->
                composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.ThunGraph.Entry>(
            typeMap = entryTypeMap,
            deepLinks = entryDeepLinks
        ) {
            ThunEntryDestination()
        }

        composeNavigationLog(
            "init route: ${BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually::class.qualifiedName}"
        )
        val addCodeManuallyTypeMap =
            BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually::class.createNavTypeMapFromAnnotations()
        // Sharing addCodeManuallyTypeMap between the deep links and the composable keeps
        // URI-parsed and in-app arguments decoded by the same NavTypes.
        val addCodeManuallyDeepLinks =
            BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually::class.getDeepLinks().map { uri ->
                navDeepLink<BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually>(uri, addCodeManuallyTypeMap)
                    .also { deepLink ->
                        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
                    }
            }
        composable<BravetroGraph.SustainabilityGraph.ThunGraph.AddCodeManually>(
            typeMap = addCodeManuallyTypeMap,
            deepLinks = addCodeManuallyDeepLinks
        ) {
            ThunAddCodeManuallyDestination()
        }
    }
}
