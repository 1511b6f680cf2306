/*
 * Registers the home section as a nested navigation graph inside the caller's graph, using
 * type-safe route classes. A separate builder collects the Home, Agreements and WelcomePage
 * screens. Each screen gets its annotation-derived argument types, its deep links and its
 * transitions, in that order, before it is registered. The notifications and refresh-campaign
 * graphs are then nested beneath it, and finally the whole nested graph is added to the receiver.
 */
package it.bravetro.app.view.main.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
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
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition
import it.bravetro.app.view.main.destination.HomeAgreementsDestination
import it.bravetro.app.view.main.destination.HomeDestination
import it.bravetro.app.view.notifications.navigation.notificationsGraph
import it.bravetro.app.view.refreshCampaign.navigation.refreshCampaignGraph
import it.bravetro.app.view.welcomepage.destination.WelcomePageDestination

import kotlin.reflect.KType

/**
 * Must be called while building an outer graph whose navigator provider includes a
 * ComposeNavigator, because every screen here looks that navigator up from the shared provider,
 * and the lookup fails if it is absent.
 */
fun NavGraphBuilder.homeGraph() {
  // Nested graph for the home section, started at the graph's declared start destination
  val graph: BravetroGraph = BravetroGraph.HomeGraph
  composeNavigationLog("init nested graph: ${BravetroGraph.HomeGraph::class.qualifiedName}")
  val startDestination: BravetroDestination = graph.startDestination
  // The new builder shares the outer graph's provider; the empty map means no custom argument
  // types are registered for the graph route class itself.
  val builder = NavGraphBuilder(provider, startDestination, BravetroGraph.HomeGraph::class, emptyMap())

  // Home: no custom transitions
  composeNavigationLog("init route: ${BravetroGraph.HomeGraph.Home::class.qualifiedName}")
  // Adding an empty map leaves only the annotation-derived entries. The same map is passed to the
  // deep links and to the destination, so both decode route arguments the same way.
  val homeTypeMap =
    BravetroGraph.HomeGraph.Home::class.createNavTypeMapFromAnnotations() +
      emptyMap<KType, NavType<*>>()
  // When getDeepLinks returns no URIs the list is empty and Home is reachable only by in-app
  // navigation; each pattern is logged as it is built.
  val homeDeepLinks =
    BravetroGraph.HomeGraph.Home::class.getDeepLinks()
      .map { destinationUri ->
        val deepLink = navDeepLink<BravetroGraph.HomeGraph.Home>(destinationUri, homeTypeMap) {}
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }
  val homeDestinationBuilder =
    ComposeNavigatorDestinationBuilder(
      builder.provider.getNavigator(ComposeNavigator::class.java),
      BravetroGraph.HomeGraph.Home::class,
      homeTypeMap,
    ) {
      HomeDestination()
    }
  for (deepLink in homeDeepLinks) {
    homeDestinationBuilder.deepLink(deepLink)
  }
  // Null transitions make Navigation Compose fall back to those of the enclosing graph or NavHost,
  // so Home animates however its container does.
  homeDestinationBuilder.enterTransition = null
  homeDestinationBuilder.exitTransition = null
  homeDestinationBuilder.popEnterTransition = null
  homeDestinationBuilder.popExitTransition = null
  homeDestinationBuilder.sizeTransform = null
  // This only adds the destination to the nested builder; nothing reaches the receiver's graph
  // until destination(builder) runs at the end.
  builder.destination(homeDestinationBuilder)

  // Agreements: slide transitions, reused for pop
  val agreementsEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { destinationSlideInTransition }
  val agreementsExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { destinationSlideOutTransition }
  composeNavigationLog("init route: ${BravetroGraph.HomeGraph.Agreements::class.qualifiedName}")
  val agreementsTypeMap =
    BravetroGraph.HomeGraph.Agreements::class.createNavTypeMapFromAnnotations() +
      emptyMap<KType, NavType<*>>()
  val agreementsDeepLinks =
    BravetroGraph.HomeGraph.Agreements::class.getDeepLinks()
      .map { destinationUri ->
        val deepLink = navDeepLink<BravetroGraph.HomeGraph.Agreements>(destinationUri, agreementsTypeMap) {}
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }
  val agreementsDestinationBuilder =
    ComposeNavigatorDestinationBuilder(
      builder.provider.getNavigator(ComposeNavigator::class.java),
      BravetroGraph.HomeGraph.Agreements::class,
      agreementsTypeMap,
    ) {
      HomeAgreementsDestination()
    }
  for (deepLink in agreementsDeepLinks) {
    agreementsDestinationBuilder.deepLink(deepLink)
  }
  agreementsDestinationBuilder.enterTransition = agreementsEnterTransition
  agreementsDestinationBuilder.exitTransition = agreementsExitTransition
  // Reusing the enter and exit lambdas for pop means going back plays the same slide as going
  // forward rather than a mirrored one.
  agreementsDestinationBuilder.popEnterTransition = agreementsEnterTransition
  agreementsDestinationBuilder.popExitTransition = agreementsExitTransition
  // A null size transform defers to the container's default, as for Home.
  agreementsDestinationBuilder.sizeTransform = null
  builder.destination(agreementsDestinationBuilder)

  // Welcome page: slide transitions, reused for pop
  val welcomePageEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { destinationSlideInTransition }
  val welcomePageExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { destinationSlideOutTransition }
  composeNavigationLog("init route: ${BravetroGraph.HomeGraph.WelcomePage::class.qualifiedName}")
  val welcomePageTypeMap =
    BravetroGraph.HomeGraph.WelcomePage::class.createNavTypeMapFromAnnotations() +
      emptyMap<KType, NavType<*>>()
  val welcomePageDeepLinks =
    BravetroGraph.HomeGraph.WelcomePage::class.getDeepLinks()
      .map { destinationUri ->
        val deepLink = navDeepLink<BravetroGraph.HomeGraph.WelcomePage>(destinationUri, welcomePageTypeMap) {}
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }
  val welcomePageDestinationBuilder =
    ComposeNavigatorDestinationBuilder(
      builder.provider.getNavigator(ComposeNavigator::class.java),
      BravetroGraph.HomeGraph.WelcomePage::class,
      welcomePageTypeMap,
    ) {
      WelcomePageDestination()
    }
  for (deepLink in welcomePageDeepLinks) {
    welcomePageDestinationBuilder.deepLink(deepLink)
  }
  welcomePageDestinationBuilder.enterTransition = welcomePageEnterTransition
  welcomePageDestinationBuilder.exitTransition = welcomePageExitTransition
  welcomePageDestinationBuilder.popEnterTransition = welcomePageEnterTransition
  welcomePageDestinationBuilder.popExitTransition = welcomePageExitTransition
  welcomePageDestinationBuilder.sizeTransform = null
  builder.destination(welcomePageDestinationBuilder)

  // Graphs added to this builder become children of the home graph, so they must be attached
  // before it is built below.
  builder.notificationsGraph()

  builder.refreshCampaignGraph()

  // Builds the home graph from everything collected on the nested builder and adds it to the
  // receiver graph as a single destination.
  destination(builder)
}
