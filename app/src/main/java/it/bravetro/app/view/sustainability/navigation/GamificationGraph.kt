/*
 * Registers a nested navigation graph with three screens (dashboard, gold brand and silver
 * brands), each built the same way. For each screen it logs the route, derives the argument type
 * map, turns every declared deep-link URI into a deep link that uses that map, and registers a
 * composable that shows the matching destination screen. The extension runs on a NavGraphBuilder,
 * so it must be called from inside an enclosing graph builder. Its log calls run once, when that
 * builder executes, not on each navigation.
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
import it.bravetro.app.view.svgamification.destination.GamificationDashboardDestination
import it.bravetro.app.view.svgamification.destination.GamificationGoldPartnerDestination
import it.bravetro.app.view.svgamification.destination.GamificationSilverPartnersDestination

fun NavGraphBuilder.gamificationGraph() {
    composeNavigationLog("init nested graph: ${BravetroGraph.GamificationGraph::class.qualifiedName}")
    // startDestination comes from the graph type and must be one of the three routes registered
    // below, because navigating to GamificationGraph itself lands on that route.
    navigation<BravetroGraph.GamificationGraph>(
        startDestination = BravetroGraph.GamificationGraph.startDestination
    ) {
        // Each route gets its argument types from annotations and the deep links declared on its class
        composeNavigationLog("init route: ${BravetroGraph.GamificationGraph.Dashboard::class.qualifiedName}")
        val dashboardTypeMap = BravetroGraph.GamificationGraph.Dashboard::class.createNavTypeMapFromAnnotations()
        // The same type map goes to each deep link and to the composable below, so arguments
        // parsed from a URI and arguments from in-app navigation decode with the same NavTypes. An
        // empty URI list leaves the route reachable only by in-app navigation.
        val dashboardDeepLinks = BravetroGraph.GamificationGraph.Dashboard::class.getDeepLinks().map { uri ->
            navDeepLink<BravetroGraph.GamificationGraph.Dashboard>(uri, dashboardTypeMap).also { deepLink ->
                composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
            }
        }
        composable<BravetroGraph.GamificationGraph.Dashboard>(
            typeMap = dashboardTypeMap,
            deepLinks = dashboardDeepLinks
        ) { navBackStackEntry ->
            GamificationDashboardDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.GamificationGraph.GoldBrand::class.qualifiedName}")
        val goldBrandTypeMap = BravetroGraph.GamificationGraph.GoldBrand::class.createNavTypeMapFromAnnotations()
        val goldBrandDeepLinks = BravetroGraph.GamificationGraph.GoldBrand::class.getDeepLinks().map { uri ->
            navDeepLink<BravetroGraph.GamificationGraph.GoldBrand>(uri, goldBrandTypeMap).also { deepLink ->
                composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
            }
        }
        composable<BravetroGraph.GamificationGraph.GoldBrand>(
            typeMap = goldBrandTypeMap,
            deepLinks = goldBrandDeepLinks
        ) { navBackStackEntry ->
            GamificationGoldPartnerDestination()
        }

        // Silver brands follows the same steps, so adding a route means repeating the log, type
        // map, deep links and composable inside this builder.
        composeNavigationLog("init route: ${BravetroGraph.GamificationGraph.SilverBrands::class.qualifiedName}")
        val silverBrandsTypeMap = BravetroGraph.GamificationGraph.SilverBrands::class.createNavTypeMapFromAnnotations()
        val silverBrandsDeepLinks = BravetroGraph.GamificationGraph.SilverBrands::class.getDeepLinks().map { uri ->
            navDeepLink<BravetroGraph.GamificationGraph.SilverBrands>(uri, silverBrandsTypeMap).also { deepLink ->
                composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
            }
        }
        composable<BravetroGraph.GamificationGraph.SilverBrands>(
            typeMap = silverBrandsTypeMap,
            deepLinks = silverBrandsDeepLinks
        ) { navBackStackEntry ->
            GamificationSilverPartnersDestination()
        }
    }
}
