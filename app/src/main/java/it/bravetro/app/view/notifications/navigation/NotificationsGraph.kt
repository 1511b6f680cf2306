/*
 * Registers a nested navigation graph, keyed by the NotificationsGraph type, on the receiving
 * builder. It adds three composable destinations whose routes are typed classes. For each route it
 * derives a NavType map from annotations and turns every base path from getDeepLinks into a typed
 * deep link. It attaches those links to a ComposeNavigatorDestinationBuilder, clears its
 * transitions and adds the result to the nested builder. The nested builder is handed to the outer
 * graph only at the end, after all three destinations exist.
 */
package it.bravetro.app.view.notifications.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.notifications.destination.NotificationC3Destination
import it.bravetro.app.view.notifications.destination.NotificationDetailDestination
import it.bravetro.app.view.notifications.destination.NotificationsListDestination
import kotlin.reflect.KType

// Builds the nested notifications graph with its list, detail and C3 destinations.
fun NavGraphBuilder.notificationsGraph() {
    val graph: BravetroGraph = BravetroGraph.HomeGraph.NotificationsGraph
    composeNavigationLog("init nested graph: " + BravetroGraph.HomeGraph.NotificationsGraph::class.qualifiedName)
    val startDestination: BravetroDestination = graph.startDestination
    // The nested builder reuses the outer receiver's navigator provider, so the destinations below
    // resolve the same ComposeNavigator. It takes its start route from graph.startDestination and
    // has no custom argument types of its own.
    val graphBuilder = NavGraphBuilder(
        provider,
        startDestination,
        BravetroGraph.HomeGraph.NotificationsGraph::class,
        emptyMap()
    )

    composeNavigationLog("init route: " + BravetroGraph.HomeGraph.NotificationsGraph.List::class.qualifiedName)
    // The same map feeds both the deep links and the destination builder, so arguments parsed from
    // a URI decode exactly as arguments passed by route object.
    val listTypeMap = BravetroGraph.HomeGraph.NotificationsGraph.List::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    // Each base path yields one deep link whose pattern is built from the List route and
    // listTypeMap. If getDeepLinks returns no paths, the destination simply has no deep links.
    val listDeepLinks = BravetroGraph.HomeGraph.NotificationsGraph.List::class.getDeepLinks().map { basePath ->
        val link = navDeepLink<BravetroGraph.HomeGraph.NotificationsGraph.List>(basePath, listTypeMap) {}
        composeNavigationLog(" - deeplink: " + link.uriPattern)
        link
    }
    val listBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.HomeGraph.NotificationsGraph.List::class,
        listTypeMap
    ) {
        // This lambda is the screen content, composed whenever a List entry is on the back stack.
        NotificationsListDestination()
    }
    for (link in listDeepLinks) {
        listBuilder.deepLink(link)
    }
    // A null transition means this destination defines none of its own, so transitions from the
    // parent graph or NavHost apply instead.
    listBuilder.enterTransition = null
    listBuilder.exitTransition = null
    listBuilder.popEnterTransition = null
    listBuilder.popExitTransition = null
    listBuilder.sizeTransform = null
    // This builds the List destination and adds it to the nested graph, not to the outer one.
    graphBuilder.destination(listBuilder)

    composeNavigationLog("init route: " + BravetroGraph.HomeGraph.NotificationsGraph.Detail::class.qualifiedName)
    val detailTypeMap = BravetroGraph.HomeGraph.NotificationsGraph.Detail::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    // The Detail deep links use detailTypeMap so that URI arguments match the Detail route's
    // declared types.
    val detailDeepLinks = BravetroGraph.HomeGraph.NotificationsGraph.Detail::class.getDeepLinks().map { basePath ->
        val link = navDeepLink<BravetroGraph.HomeGraph.NotificationsGraph.Detail>(basePath, detailTypeMap) {}
        composeNavigationLog(" - deeplink: " + link.uriPattern)
        link
    }
    val detailBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.HomeGraph.NotificationsGraph.Detail::class,
        detailTypeMap
    ) {
        NotificationDetailDestination()
    }
    for (link in detailDeepLinks) {
        detailBuilder.deepLink(link)
    }
    detailBuilder.enterTransition = null
    detailBuilder.exitTransition = null
    detailBuilder.popEnterTransition = null
    detailBuilder.popExitTransition = null
    detailBuilder.sizeTransform = null
    graphBuilder.destination(detailBuilder)

    composeNavigationLog("init route: " + BravetroGraph.HomeGraph.NotificationsGraph.C3::class.qualifiedName)
    // The C3 destination follows the same steps as List.
    val entryTypeMap = BravetroGraph.HomeGraph.NotificationsGraph.C3::class.createNavTypeMapFromAnnotations() +
        emptyMap<KType, NavType<*>>()
    val entryDeepLinks = BravetroGraph.HomeGraph.NotificationsGraph.C3::class.getDeepLinks().map { basePath ->
        val link = navDeepLink<BravetroGraph.HomeGraph.NotificationsGraph.C3>(basePath, entryTypeMap) {}
        composeNavigationLog(" - deeplink: " + link.uriPattern)
        link
    }
    // The C3 destination is registered exactly like List, with its content from
    // NotificationC3Destination.
    val entryBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.HomeGraph.NotificationsGraph.C3::class,
        entryTypeMap
    ) {
        NotificationC3Destination()
    }
    for (link in entryDeepLinks) {
        entryBuilder.deepLink(link)
    }
    entryBuilder.enterTransition = null
    entryBuilder.exitTransition = null
    entryBuilder.popEnterTransition = null
    entryBuilder.popExitTransition = null
    entryBuilder.sizeTransform = null
    graphBuilder.destination(entryBuilder)

    // Building happens here, so this call must stay after every destination(...) on graphBuilder,
    // or later additions would be missing from the nested graph.
    destination(graphBuilder)
}
