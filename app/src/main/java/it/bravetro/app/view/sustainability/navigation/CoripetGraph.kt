/*
 * Adds the CoripetGraph nested navigation graph to the caller's NavGraphBuilder, with three
 * type-safe destinations, Dashboard, Tutorial and CouponRequestFailed, each bound to one
 * destination composable. Every destination goes through the same steps: build a type map from the
 * route class, turn each of its deep-link strings into a NavDeepLink using that map, log each
 * resulting URI pattern, then register the composable with the map and the links. Which of the
 * three opens first comes from the graph's startDestination, not from the order of registration.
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
import it.bravetro.app.view.sustainability.destination.CoripetCouponRequestFailedDestination
import it.bravetro.app.view.sustainability.destination.CoripetDestination
import it.bravetro.app.view.sustainability.destination.CoripetTutorialDestination

fun NavGraphBuilder.coripetGraph() {
    val graph: BravetroGraph = BravetroGraph.SustainabilityGraph.CoripetGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.SustainabilityGraph.CoripetGraph::class.qualifiedName}")
    navigation<BravetroGraph.SustainabilityGraph.CoripetGraph>(startDestination = graph.startDestination) {
        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.CoripetGraph.Dashboard::class.qualifiedName}")
        val dashboardTypeMap = BravetroGraph.SustainabilityGraph.CoripetGraph.Dashboard::class.createNavTypeMapFromAnnotations()
        // Each deep-link string is used as a base path, which navDeepLink extends with the
        // Dashboard route's arguments, decoded through dashboardTypeMap. If the list is empty, the
        // destination gets no deep links.
        val dashboardDeepLinks = BravetroGraph.SustainabilityGraph.CoripetGraph.Dashboard::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.SustainabilityGraph.CoripetGraph.Dashboard>(deepLink, dashboardTypeMap) {}.also {
                composeNavigationLog(" - deeplink: ${it.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.CoripetGraph.Dashboard>(
            typeMap = dashboardTypeMap,
            deepLinks = dashboardDeepLinks,
        ) {
            CoripetDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial::class.qualifiedName}")
        val tutorialTypeMap = BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial::class.createNavTypeMapFromAnnotations()
        val tutorialDeepLinks = BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial>(deepLink, tutorialTypeMap) {}.also {
                composeNavigationLog(" - deeplink: ${it.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.CoripetGraph.Tutorial>(
            typeMap = tutorialTypeMap,
            deepLinks = tutorialDeepLinks,
        ) {
            CoripetTutorialDestination()
        }

        composeNavigationLog("init route: ${BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed::class.qualifiedName}")
        val couponFailedTypeMap = BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed::class.createNavTypeMapFromAnnotations()
        // The empty builder lambda adds no action or MIME type, so these links match on URI
        // pattern alone.
        val couponFailedDeepLinks = BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed::class.getDeepLinks().map { deepLink ->
            navDeepLink<BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed>(deepLink, couponFailedTypeMap) {}.also {
                composeNavigationLog(" - deeplink: ${it.uriPattern}")
            }
        }
        composable<BravetroGraph.SustainabilityGraph.CoripetGraph.CouponRequestFailed>(
            typeMap = couponFailedTypeMap,
            deepLinks = couponFailedDeepLinks,
        ) {
            // The destination composable is called with no arguments; any route arguments stay on
            // the NavBackStackEntry passed to this lambda.
            CoripetCouponRequestFailedDestination()
        }
    }
}
