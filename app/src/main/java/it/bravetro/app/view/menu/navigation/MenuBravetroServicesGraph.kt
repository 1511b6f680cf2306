/*
 * Adds a nested Compose navigation graph, keyed by the BravetroServicesGraph type, to the
 * NavGraphBuilder it extends. The Menu and SchoolBooks routes each go through the same steps.
 * Argument types come from the route class's annotations. The class's deep link patterns become
 * NavDeepLinks that use those types. A Compose destination is built for the screen, given the deep
 * links and added to the graph. Each step is logged through composeNavigationLog.
 */
package it.bravetro.app.view.menu.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import androidx.navigation.navDeepLink
import androidx.navigation.navigation

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.menu.destination.BravetroServicesDestination
import it.bravetro.app.view.menu.destination.SchoolBooksDestination

import kotlin.reflect.KType

/** Registers the nested bravetro services graph with its menu and school books destinations. */
public fun NavGraphBuilder.menuBravetroServicesGraph() {
  // The object is typed as the BravetroGraph base so its startDestination can be read; that value
  // picks which route below opens when the graph is entered.
  val graph: BravetroGraph = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph
  composeNavigationLog("init nested graph: ${BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph::class.qualifiedName}")
  navigation<BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph>(startDestination = graph.startDestination) {
    run {
      val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BravetroServicesDestination() }
      // Empty placeholder for extra argument types; the map + below lets any entry here override
      // an annotation-derived entry for the same KType.
      val typeMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu::class.qualifiedName}")
      // Both the destination and its deep links get this merged map, so a route argument is parsed
      // the same way whether it arrives by navigation or by URI.
      val totalTypeMap = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu::class.createNavTypeMapFromAnnotations() + typeMap
      // Each declared pattern becomes one NavDeepLink; the empty lambda adds no action or MIME
      // type, and no patterns means no deep links.
      val deepLinks = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu::class.getDeepLinks().map { deepLink ->
        navDeepLink<BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu>(deepLink, totalTypeMap) {
        }.also {
          composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
      }
      // The destination is bound to the ComposeNavigator held by the graph's provider, which
      // renders content with the back stack entry.
      val destinationBuilder =
        ComposeNavigatorDestinationBuilder(
          provider[ComposeNavigator::class],
          BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu::class,
          totalTypeMap,
          content
        ).apply {
          deepLinks.forEach { deepLink(it) }
        }.apply {
          // Null transitions add nothing at route level, so the animations set on the NavHost or
          // an enclosing graph apply.
          enterTransition = null
          exitTransition = null
          popEnterTransition = null
          popExitTransition = null
          sizeTransform = null
        }
      // Registration happens only after deep links and transitions are set on the builder.
      destination(destinationBuilder)
    }
    run {
      // Same steps as the Menu route, applied to the SchoolBooks class and screen.
      val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SchoolBooksDestination() }
      val typeMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks::class.qualifiedName}")
      val totalTypeMap = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks::class.createNavTypeMapFromAnnotations() + typeMap
      val deepLinks = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks::class.getDeepLinks().map { deepLink ->
        navDeepLink<BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks>(deepLink, totalTypeMap) {
        }.also {
          composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
      }
      val destinationBuilder =
        ComposeNavigatorDestinationBuilder(
          provider[ComposeNavigator::class],
          BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks::class,
          totalTypeMap,
          content
        ).apply {
          deepLinks.forEach { deepLink(it) }
        }.apply {
          enterTransition = null
          exitTransition = null
          popEnterTransition = null
          popExitTransition = null
          sizeTransform = null
        }
      // Adds SchoolBooks as the second route of the nested graph.
      destination(destinationBuilder)
    }
  }
}
