/*
 * Registers the e-commerce nested navigation graph, with its History and Detail routes, on the
 * receiving graph builder. A child NavGraphBuilder is made from the graph's start destination. For
 * each route, a type map is built from the route class's annotations, and the route's URIs become
 * deep links that use that map. A Compose destination is then built with the shared content lambda
 * and cleared transitions, and added to the child builder. Only at the end is the child graph
 * added to the outer builder, so both routes must be registered before that call.
 */
@file:JvmName("EcommerceOrdersGraphKt")

package it.bravetro.app.view.ecommerce.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks

fun NavGraphBuilder.ecommerceOrdersGraph() {
    val graph: BravetroGraph = BravetroGraph.EcommerceGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.EcommerceGraph::class.qualifiedName}")
    // The child builder shares the outer navigator provider, and emptyMap means the graph's own
    // route class has no typed arguments.
    val builder = NavGraphBuilder(
        provider,
        graph.startDestination,
        BravetroGraph.EcommerceGraph::class,
        emptyMap(),
    )

    // Order history route
    composeNavigationLog("init route: ${BravetroGraph.EcommerceGraph.History::class.qualifiedName}")
    // The same map goes to the deep links and to the destination, so a deep link parses arguments
    // with the same types as in-app navigation.
    val historyTypeMap = BravetroGraph.EcommerceGraph.History::class.createNavTypeMapFromAnnotations()
    // Each URI yields one deep link, and each is logged with its pattern; an empty list adds no
    // deep links to the route.
    val historyDeepLinks = BravetroGraph.EcommerceGraph.History::class.getDeepLinks().map { uri ->
        navDeepLink<BravetroGraph.EcommerceGraph.History>(uri, historyTypeMap) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    val historyBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.EcommerceGraph.History::class,
        historyTypeMap,
        ComposableSingletonsEcommerceOrdersGraphKt.`lambda-1`,
    )
    historyDeepLinks.forEach { historyBuilder.deepLink(it) }
    // A null transition leaves the destination with the transitions of the enclosing NavHost.
    historyBuilder.enterTransition = null
    historyBuilder.exitTransition = null
    historyBuilder.popEnterTransition = null
    historyBuilder.popExitTransition = null
    historyBuilder.sizeTransform = null
    builder.destination(historyBuilder)

    // Order detail route
    composeNavigationLog("init route: ${BravetroGraph.EcommerceGraph.Detail::class.qualifiedName}")
    // The Detail route repeats the History steps with its own class, type map, deep links and the
    // second content lambda.
    val detailTypeMap = BravetroGraph.EcommerceGraph.Detail::class.createNavTypeMapFromAnnotations()
    val detailDeepLinks = BravetroGraph.EcommerceGraph.Detail::class.getDeepLinks().map { uri ->
        navDeepLink<BravetroGraph.EcommerceGraph.Detail>(uri, detailTypeMap) {}.also {
            composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
    }
    val detailBuilder = ComposeNavigatorDestinationBuilder(
        builder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.EcommerceGraph.Detail::class,
        detailTypeMap,
        ComposableSingletonsEcommerceOrdersGraphKt.`lambda-2`,
    )
    detailDeepLinks.forEach { detailBuilder.deepLink(it) }
    detailBuilder.enterTransition = null
    detailBuilder.exitTransition = null
    detailBuilder.popEnterTransition = null
    detailBuilder.popExitTransition = null
    detailBuilder.sizeTransform = null
    builder.destination(detailBuilder)

    // This builds the child graph and adds it as one nested destination.
    destination(builder)
}
