/*
 * Adds a nested Compose navigation graph, keyed by MenuOffersGraph, that holds one route, List,
 * showing MenuOffersDestination. It follows the same steps as the other nested graph builders.
 * Argument types are read from annotations on the route class. Declared deep link patterns are
 * turned into NavDeepLinks. A ComposeNavigator destination with no route-level transitions is then
 * added to the graph.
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
import it.bravetro.app.view.menu.destination.MenuOffersDestination

import kotlin.reflect.KType

/** Registers the nested menu offers graph with its list destination. */
public fun NavGraphBuilder.menuOffersGraph() {
  // The startDestination read here should lead to List, the only route this block registers.
  val graph: BravetroGraph = BravetroGraph.MenuOffersGraph
  composeNavigationLog("init nested graph: ${BravetroGraph.MenuOffersGraph::class.qualifiedName}")
  navigation<BravetroGraph.MenuOffersGraph>(startDestination = graph.startDestination) {
    run {
      val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MenuOffersDestination() }
      val typeMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.MenuOffersGraph.List::class.qualifiedName}")
      // typeMap is empty, so the merged map equals the annotation-derived map.
      val totalTypeMap = BravetroGraph.MenuOffersGraph.List::class.createNavTypeMapFromAnnotations() + typeMap
      // Deep links are built with the same merged map as the destination so URI arguments parse to
      // the route's types.
      val deepLinks = BravetroGraph.MenuOffersGraph.List::class.getDeepLinks().map { deepLink ->
        navDeepLink<BravetroGraph.MenuOffersGraph.List>(deepLink, totalTypeMap) {
        }.also {
          composeNavigationLog(" - deeplink: ${it.uriPattern}")
        }
      }
      val destinationBuilder =
        ComposeNavigatorDestinationBuilder(
          provider[ComposeNavigator::class],
          BravetroGraph.MenuOffersGraph.List::class,
          totalTypeMap,
          content
        ).apply {
          deepLinks.forEach { deepLink(it) }
        }.apply {
          // Null here defers animations to the NavHost or parent graph.
          enterTransition = null
          exitTransition = null
          popEnterTransition = null
          popExitTransition = null
          sizeTransform = null
        }
      // Registers List inside the MenuOffersGraph block.
      destination(destinationBuilder)
    }
  }
}
