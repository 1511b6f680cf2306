/*
 * Registers the splash flow as a nested navigation graph on the receiving NavGraphBuilder. A child
 * builder keyed by the SplashGraph class collects three composable routes: splash, notification
 * permission request and geolocation permission request. Each route is set up the same way. An
 * argument type map comes from the route class's annotations, each declared deep-link base path
 * becomes a NavDeepLink, then the composable, transitions and links are set and the route is added
 * to the child builder. The child graph is attached to the outer builder only at the end, so every
 * route must be added before that call.
 */
package it.bravetro.app.view.splash.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.navDeepLink
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.compose.widget.destinationSlideInHorizontallyTransition
import it.bravetro.app.view.splash.destination.SplashDestination
import it.bravetro.app.view.splash.destination.SplashGeolocationPermissionRequestDestination
import it.bravetro.app.view.splash.destination.SplashNotificationPermissionRequestDestination
import kotlin.reflect.KType

fun NavGraphBuilder.splashGraph() {
    // Nested graph for the splash flow
    val graph: BravetroGraph = BravetroGraph.SplashGraph
    composeNavigationLog("init nested graph: ${BravetroGraph.SplashGraph::class.qualifiedName}")
    // The child builder reuses the outer provider, so each getNavigator call below resolves
    // navigators from the same source. The start destination is read from the graph object rather
    // than set here.
    val graphBuilder = NavGraphBuilder(
        provider,
        graph.startDestination,
        BravetroGraph.SplashGraph::class,
        emptyMap(),
    )

    // Splash
    composeNavigationLog("init route: ${BravetroGraph.SplashGraph.Splash::class.qualifiedName}")
    // Adding an empty map leaves the annotation-derived map unchanged. The same map goes to the
    // deep links and to the destination, so arguments are typed the same way whether they come
    // from a URI or from a route.
    val splashTypeMap =
        BravetroGraph.SplashGraph.Splash::class.createNavTypeMapFromAnnotations() + emptyMap<KType, NavType<*>>()
    // One deep link is made per base path, and each resulting uriPattern is logged. If no paths
    // are declared, the route can be reached only by navigating to it directly.
    val splashDeepLinks = BravetroGraph.SplashGraph.Splash::class.getDeepLinks().map { basePath ->
        val link = navDeepLink<BravetroGraph.SplashGraph.Splash>(basePath, splashTypeMap) {}
        composeNavigationLog(" - deeplink: ${link.uriPattern}")
        link
    }
    val splashBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.SplashGraph.Splash::class,
        splashTypeMap,
    ) {
        SplashDestination()
    }
    splashDeepLinks.forEach { splashBuilder.deepLink(it) }
    // Null transitions and a null sizeTransform give this route no animations of its own, so the
    // NavHost's defaults apply.
    splashBuilder.enterTransition = null
    splashBuilder.exitTransition = null
    splashBuilder.popEnterTransition = null
    splashBuilder.popExitTransition = null
    splashBuilder.sizeTransform = null
    graphBuilder.destination(splashBuilder)

    // Notification permission request
    composeNavigationLog("init route: ${BravetroGraph.SplashGraph.NotificationPermissionRequest::class.qualifiedName}")
    // Same setup as the splash route, with its own type map and deep links.
    val notificationTypeMap =
        BravetroGraph.SplashGraph.NotificationPermissionRequest::class.createNavTypeMapFromAnnotations() +
            emptyMap<KType, NavType<*>>()
    val notificationDeepLinks =
        BravetroGraph.SplashGraph.NotificationPermissionRequest::class.getDeepLinks().map { basePath ->
            val link = navDeepLink<BravetroGraph.SplashGraph.NotificationPermissionRequest>(
                basePath,
                notificationTypeMap,
            ) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
    val notificationBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.SplashGraph.NotificationPermissionRequest::class,
        notificationTypeMap,
    ) {
        SplashNotificationPermissionRequestDestination()
    }
    notificationDeepLinks.forEach { notificationBuilder.deepLink(it) }
    notificationBuilder.enterTransition = null
    notificationBuilder.exitTransition = null
    notificationBuilder.popEnterTransition = null
    notificationBuilder.popExitTransition = null
    notificationBuilder.sizeTransform = null
    graphBuilder.destination(notificationBuilder)

    // Geolocation permission request, slides in on enter and pop enter
    val geolocationEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? = {
        destinationSlideInHorizontallyTransition
    }
    // Only this route customises transitions; the slide-in lambda above is reused for both push
    // and pop.
    composeNavigationLog("init route: ${BravetroGraph.SplashGraph.GeolocationPermissionRequest::class.qualifiedName}")
    val geolocationTypeMap =
        BravetroGraph.SplashGraph.GeolocationPermissionRequest::class.createNavTypeMapFromAnnotations() +
            emptyMap<KType, NavType<*>>()
    val geolocationDeepLinks =
        BravetroGraph.SplashGraph.GeolocationPermissionRequest::class.getDeepLinks().map { basePath ->
            val link = navDeepLink<BravetroGraph.SplashGraph.GeolocationPermissionRequest>(
                basePath,
                geolocationTypeMap,
            ) {}
            composeNavigationLog(" - deeplink: ${link.uriPattern}")
            link
        }
    val geolocationBuilder = ComposeNavigatorDestinationBuilder(
        graphBuilder.provider.getNavigator(ComposeNavigator::class.java),
        BravetroGraph.SplashGraph.GeolocationPermissionRequest::class,
        geolocationTypeMap,
    ) {
        SplashGeolocationPermissionRequestDestination()
    }
    geolocationDeepLinks.forEach { geolocationBuilder.deepLink(it) }
    // It slides in when first opened and again when returned to via back. Its exits stay null, so
    // leaving it falls back to the host's transitions.
    geolocationBuilder.enterTransition = geolocationEnterTransition
    geolocationBuilder.exitTransition = null
    geolocationBuilder.popEnterTransition = geolocationEnterTransition
    geolocationBuilder.popExitTransition = null
    geolocationBuilder.sizeTransform = null
    graphBuilder.destination(geolocationBuilder)

    // Builds the child graph and adds it to the outer builder. Anything added to graphBuilder
    // after this line would not be part of the splash graph.
    destination(graphBuilder)
}
