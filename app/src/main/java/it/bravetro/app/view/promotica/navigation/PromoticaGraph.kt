/*
 * Builds a nested navigation graph for the Promotica routes and adds it to the receiving builder.
 * Each of the two destinations goes through the same steps: an argument type map is made from the
 * route class's annotations, the route's deep links are turned into NavDeepLinks, a Compose
 * destination builder gets the content lambda, and all of its transitions are set to null. Each
 * destination is added to the nested builder first, and the nested graph is added to the outer
 * builder last.
 */
package it.bravetro.app.view.promotica.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.promotica.destination.PromoticaCuttingMastersDestination
import it.bravetro.app.view.promotica.destination.PromoticaRewardsYouAndEnvironmentDestination

fun NavGraphBuilder.promoticaGraph() {

    val promoticaGraph: BravetroGraph = BravetroGraph.PromoticaGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.PromoticaGraph::class.qualifiedName}")
    // The nested builder shares the outer provider, starts at the graph object's startDestination,
    // uses the graph class as its route and has no type map of its own.
    val graphBuilder = NavGraphBuilder(
        provider,
        promoticaGraph.startDestination,
        BravetroGraph.PromoticaGraph::class,
        emptyMap(),
    )

    val destination1 = BravetroGraph.PromoticaGraph.RewardYouAndEnvironment::class
    val content1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PromoticaRewardsYouAndEnvironmentDestination()
    }
    composeNavigationLog("init route: ${destination1.qualifiedName}")
    // Adding emptyMap() leaves the map unchanged. The same map is passed to the deep links and to
    // the destination, so both read arguments the same way.
    val typeMap1 = destination1.createNavTypeMapFromAnnotations() + emptyMap()
    // Each deep link declared on the route class becomes a NavDeepLink of this destination
    val deepLinks1 = destination1.getDeepLinks().map { deepLink ->
        navDeepLink<BravetroGraph.PromoticaGraph.RewardYouAndEnvironment>(deepLink, typeMap1) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    // The content lambda ignores its NavBackStackEntry, so this screen reads nothing from the back
    // stack entry.
    val builder1 = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        destination1,
        typeMap1,
        content1,
    )
    deepLinks1.forEach { builder1.deepLink(it) }
    // With all four transitions and sizeTransform set to null, the destination has no animation of
    // its own.
    builder1.enterTransition = null
    builder1.exitTransition = null
    builder1.popEnterTransition = null
    builder1.popExitTransition = null
    builder1.sizeTransform = null
    graphBuilder.destination(builder1)

    val destination2 = BravetroGraph.PromoticaGraph.CuttingMasters::class
    val content2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PromoticaCuttingMastersDestination()
    }
    composeNavigationLog("init route: ${destination2.qualifiedName}")
    val typeMap2 = destination2.createNavTypeMapFromAnnotations() + emptyMap()
    // Built the same way as deepLinks1, but typed to the CuttingMasters route.
    val deepLinks2 = destination2.getDeepLinks().map { deepLink ->
        navDeepLink<BravetroGraph.PromoticaGraph.CuttingMasters>(deepLink, typeMap2) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    val builder2 = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        destination2,
        typeMap2,
        content2,
    )
    deepLinks2.forEach { builder2.deepLink(it) }
    builder2.enterTransition = null
    builder2.exitTransition = null
    builder2.popEnterTransition = null
    builder2.popExitTransition = null
    builder2.sizeTransform = null
    graphBuilder.destination(builder2)

    // This must come after both graphBuilder.destination calls, because the nested graph is added
    // to the receiver from what graphBuilder holds at this point.
    destination(graphBuilder)
}
