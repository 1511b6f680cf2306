/*
 * Adds the cookbook nested graph to a Compose navigation host with five routes: Detail,
 * Digitization, SortManually, Manage and MoveIn. Each route goes through the same steps. It merges
 * the type map built from the route class's annotations with an empty extra map, reads the class's
 * deep-link patterns, and turns each pattern into a deep link that uses that type map and the
 * shared config. It then registers a composable with the same type map and deep links. The type
 * map must exist before the deep links and the composable, because both read it. Log lines trace
 * the graph, each route and each deep-link pattern in registration order.
 */
package it.bravetro.app.view.recipe.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.bravetroDestinationDeepLinkConfig
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.recipe.destination.RecipesCookBookDetailDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookManageDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookMoveInDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookSortManuallyDestination
import it.bravetro.app.view.recipe.destination.RecipesDigitizationDestination
import kotlin.reflect.KType

/**
 * Extension on NavGraphBuilder, so it runs inside a NavHost or graph builder block. It adds
 * exactly one nested graph and returns nothing.
 */
fun NavGraphBuilder.cookBooksGraph() {
  // Typed as BravetroGraph so startDestination is read through the base type.
  val route: BravetroGraph = BravetroGraph.RecipesGraph.CookBookGraph
  composeNavigationLog("init nested graph: ${BravetroGraph.RecipesGraph.CookBookGraph::class.qualifiedName}")
  // The graph is keyed by the CookBookGraph type. Its start destination comes from the graph
  // object, not from this block.
  navigation<BravetroGraph.RecipesGraph.CookBookGraph>(
    startDestination = route.startDestination) {
      // With Map.plus, entries on the right replace equal keys on the left. This map is empty, so
      // the annotation-derived map passes through unchanged.
      val detailRouteMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.RecipesGraph.CookBookGraph.Detail::class.qualifiedName}")
      val detailTypeMap = BravetroGraph.RecipesGraph.CookBookGraph.Detail::class.createNavTypeMapFromAnnotations() + detailRouteMap
      // If getDeepLinks returns an empty list, no deep links are built, and Detail is reachable
      // only by navigation inside the app.
      val detailDeepLinkList = BravetroGraph.RecipesGraph.CookBookGraph.Detail::class.getDeepLinks()
      // Each pattern uses the same type map as the composable below. Arguments parsed from a
      // matching URI are therefore decoded with the same NavTypes as arguments passed in app.
      val detailDeepLinks = detailDeepLinkList.map { link ->
        val deepLink = navDeepLink<BravetroGraph.RecipesGraph.CookBookGraph.Detail>(link, detailTypeMap, bravetroDestinationDeepLinkConfig)
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }

      // All transitions and the size transform are null. Navigation Compose then falls back to the
      // enclosing NavHost's animations instead of defining any here.
      composable<BravetroGraph.RecipesGraph.CookBookGraph.Detail> (
        typeMap = detailTypeMap,
        deepLinks = detailDeepLinks,
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
      ) {
        // The lambda's back stack entry is not passed on, so this screen gets no route object from
        // here.
        RecipesCookBookDetailDestination()
      }

      // The Digitization route repeats the Detail steps with its own route class, type map and
      // deep links.
      val digitizationRouteMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.RecipesGraph.CookBookGraph.Digitization::class.qualifiedName}")
      val digitizationTypeMap = BravetroGraph.RecipesGraph.CookBookGraph.Digitization::class.createNavTypeMapFromAnnotations() + digitizationRouteMap
      val digitizationDeepLinkList = BravetroGraph.RecipesGraph.CookBookGraph.Digitization::class.getDeepLinks()
      val digitizationDeepLinks = digitizationDeepLinkList.map { link ->
        val deepLink = navDeepLink<BravetroGraph.RecipesGraph.CookBookGraph.Digitization>(link, digitizationTypeMap, bravetroDestinationDeepLinkConfig)
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }

      composable<BravetroGraph.RecipesGraph.CookBookGraph.Digitization> (
        typeMap = digitizationTypeMap,
        deepLinks = digitizationDeepLinks,
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
      ) {
        // Only this route hands its NavBackStackEntry to its screen, which can read the navigation
        // arguments from it.
        RecipesDigitizationDestination(it)
      }

      // The SortManually route follows the same sequence as Detail: merged type map, then deep
      // links, then the composable.
      val sortManuallyRouteMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.RecipesGraph.CookBookGraph.SortManually::class.qualifiedName}")
      val sortManuallyTypeMap = BravetroGraph.RecipesGraph.CookBookGraph.SortManually::class.createNavTypeMapFromAnnotations() + sortManuallyRouteMap
      val sortManuallyDeepLinkList = BravetroGraph.RecipesGraph.CookBookGraph.SortManually::class.getDeepLinks()
      val sortManuallyDeepLinks = sortManuallyDeepLinkList.map { link ->
        val deepLink = navDeepLink<BravetroGraph.RecipesGraph.CookBookGraph.SortManually>(link, sortManuallyTypeMap, bravetroDestinationDeepLinkConfig)
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }

      composable<BravetroGraph.RecipesGraph.CookBookGraph.SortManually> (
        typeMap = sortManuallyTypeMap,
        deepLinks = sortManuallyDeepLinks,
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
      ) {
        // As with Detail, the screen is called without the back stack entry.
        RecipesCookBookSortManuallyDestination()
      }

      // The Manage route uses the same four steps. Its deep links match only if its annotations
      // produce patterns.
      val manageRouteMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.RecipesGraph.CookBookGraph.Manage::class.qualifiedName}")
      val manageTypeMap = BravetroGraph.RecipesGraph.CookBookGraph.Manage::class.createNavTypeMapFromAnnotations() + manageRouteMap
      val manageDeepLinkList = BravetroGraph.RecipesGraph.CookBookGraph.Manage::class.getDeepLinks()
      val manageDeepLinks = manageDeepLinkList.map { link ->
        val deepLink = navDeepLink<BravetroGraph.RecipesGraph.CookBookGraph.Manage>(link, manageTypeMap, bravetroDestinationDeepLinkConfig)
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }

      composable<BravetroGraph.RecipesGraph.CookBookGraph.Manage> (
        typeMap = manageTypeMap,
        deepLinks = manageDeepLinks,
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
      ) {
        RecipesCookBookManageDestination()
      }

      // MoveIn is the last route registered in this graph, built the same way as the others.
      val moveInRouteMap = emptyMap<KType, NavType<*>>()
      composeNavigationLog("init route: ${BravetroGraph.RecipesGraph.CookBookGraph.MoveIn::class.qualifiedName}")
      val moveInTypeMap = BravetroGraph.RecipesGraph.CookBookGraph.MoveIn::class.createNavTypeMapFromAnnotations() + moveInRouteMap
      val moveInDeepLinkList = BravetroGraph.RecipesGraph.CookBookGraph.MoveIn::class.getDeepLinks()
      val moveInDeepLinks = moveInDeepLinkList.map { link ->
        val deepLink = navDeepLink<BravetroGraph.RecipesGraph.CookBookGraph.MoveIn>(link, moveInTypeMap, bravetroDestinationDeepLinkConfig)
        composeNavigationLog(" - deeplink: ${deepLink.uriPattern}")
        deepLink
      }

      composable<BravetroGraph.RecipesGraph.CookBookGraph.MoveIn> (
        typeMap = moveInTypeMap,
        deepLinks = moveInDeepLinks,
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
      ) {
        // The screen is called without arguments. Nothing from the back stack entry reaches it
        // here.
        RecipesCookBookMoveInDestination()
      }
    
  }
}
