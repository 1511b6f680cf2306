/*
 * Builds the recipes part of the Compose navigation graph as a nested graph keyed by
 * BravetroGraph.RecipesGraph, mapping each route type to the screen composable it shows and
 * nesting the cook-books graph inside it. Every route goes through recipesDestination. That helper
 * reads nav types and deep-link base paths from the route class, merges them with any extra type
 * map, logs each link and registers the composable. Several routes reuse one screen and differ
 * only in the mode argument they pass.
 */
package it.bravetro.app.view.recipe.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroDestination
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import it.bravetro.app.view.recipe.destination.RecipeChefSaporieDestination
import it.bravetro.app.view.recipe.destination.RecipeChefSaporieDetailDestination
import it.bravetro.app.view.recipe.destination.RecipeDetailDestination
import it.bravetro.app.view.recipe.destination.RecipeOverviewSeeAllRecipesDestination
import it.bravetro.app.view.recipe.destination.RecipeSeeAllMode
import it.bravetro.app.view.recipe.destination.RecipesCookBookAddOrRenameDestination
import it.bravetro.app.view.recipe.destination.RecipesDestination
import it.bravetro.app.view.recipe.destination.RecipesSearchDestination
import it.bravetro.app.view.recipe.destination.RecipesSearchMode
import it.bravetro.app.view.recipe.preparation.RecipePreparationDestination
import kotlin.reflect.KType

/**
 * Extension on NavGraphBuilder, so it only runs inside a navigation builder block such as a
 * NavHost.
 */
fun NavGraphBuilder.recipesGraph() {
    val graph = BravetroGraph.RecipesGraph
    composeNavigationLog("init nested graph: " + BravetroGraph.RecipesGraph::class.qualifiedName)
    // The nested graph itself declares no custom argument types; its first screen comes from the
    // graph object's startDestination.
    navigation<BravetroGraph.RecipesGraph>(
        startDestination = graph.startDestination,
        typeMap = emptyMap(),
    ) {
        recipesDestination<BravetroGraph.RecipesGraph.Start> {
            RecipesDestination()
        }
        recipesDestination<BravetroGraph.RecipesGraph.Detail> {
            RecipeDetailDestination()
        }
        recipesDestination<BravetroGraph.RecipesGraph.Preparation> {
            RecipePreparationDestination()
        }
        recipesDestination<BravetroGraph.RecipesGraph.ChefSaporie> {
            RecipeChefSaporieDestination()
        }
        recipesDestination<BravetroGraph.RecipesGraph.ChefSaporieDetail> {
            RecipeChefSaporieDetailDestination()
        }
        // These three routes show the same see-all screen; only the RecipeSeeAllMode value tells
        // them apart.
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllLast> {
            RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Last)
        }
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllPopular> {
            RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Popular)
        }
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllSuggested> {
            RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Suggested)
        }
        // The category, manual-search and advise-me routes likewise share one search screen,
        // selected by RecipesSearchMode.
        recipesDestination<BravetroGraph.RecipesGraph.CategoryDetail> {
            RecipesSearchDestination(RecipesSearchMode.CategoryDetail)
        }
        recipesDestination<BravetroGraph.RecipesGraph.ManualSearch> {
            RecipesSearchDestination(RecipesSearchMode.Manual)
        }
        recipesDestination<BravetroGraph.RecipesGraph.AdviseMe> {
            RecipesSearchDestination(RecipesSearchMode.AdviseMe)
        }
        recipesDestination<BravetroGraph.RecipesGraph.CookBookAddOrRename> {
            RecipesCookBookAddOrRenameDestination()
        }
        // Cook-book routes are registered inside this nested graph, not beside it.
        cookBooksGraph()
    }
}

// Registers a composable route: the nav types declared on the route class are merged with
// typeMap, and each deep link declared on the route class is attached (and logged).
private inline fun <reified T : BravetroDestination> NavGraphBuilder.recipesDestination(
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composeNavigationLog("init route: " + T::class.qualifiedName)
    // Map `+` keeps the right-hand value on a key clash, so an entry in typeMap overrides the
    // annotation-derived type for the same KType. Every call here uses the empty default.
    val navTypeMap = T::class.createNavTypeMapFromAnnotations() + typeMap
    // Each declared base path yields one deep link; no base paths means the route gets no deep
    // links.
    val deepLinks = T::class.getDeepLinks().map { basePath ->
        val link = navDeepLink<T>(basePath, navTypeMap) {}
        composeNavigationLog(" - deeplink: " + link.uriPattern)
        link
    }
    composable<T>(
        typeMap = navTypeMap,
        deepLinks = deepLinks,
        content = content,
    )
}
