package it.bravetro.app.view.recipe.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.compose.navigation.getDeepLinks
import kotlin.reflect.KType

fun NavGraphBuilder.recipesGraph() {
    val graph = BravetroGraph.RecipesGraph
    composeNavigationLog("init nested graph: " + BravetroGraph.RecipesGraph::class.qualifiedName)
    // The graph itself gets no custom nav types; each destination registers its own through
    // recipesDestination.
    navigation<BravetroGraph.RecipesGraph>(
        startDestination = graph.startDestination,
        typeMap = emptyMap(),
    ) {
        recipesDestination<BravetroGraph.RecipesGraph.Start> {
            RecipesStartScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.Detail> {
            RecipeDetailScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.Preparation> {
            RecipePreparationScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.ChefSaporie> {
            ChefSaporieScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.ChefSaporieDetail> {
            ChefSaporieDetailScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllLast> {
            RecipesOverviewSeeAllLastScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllPopular> {
            RecipesOverviewSeeAllPopularScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.OverviewSeeAllSuggested> {
            RecipesOverviewSeeAllSuggestedScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.CategoryDetail> {
            RecipeCategoryDetailScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.ManualSearch> {
            RecipesManualSearchScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.AdviseMe> {
            RecipesAdviseMeScreen()
        }
        recipesDestination<BravetroGraph.RecipesGraph.CookBookAddOrRename> {
            CookBookAddOrRenameScreen()
        }
        // The cookbook graph is nested here, so its routes sit inside RecipesGraph rather than at
        // the top level.
        cookBooksGraph()
    }
}

// Registers a composable route: the nav types declared on the route class are merged with
// typeMap, and each deep link declared on the route class is attached (and logged).
private inline fun <reified T : Any> NavGraphBuilder.recipesDestination(
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composeNavigationLog("init route: " + T::class.qualifiedName)
    // On a duplicate key the right-hand operand of + wins, so an entry passed in typeMap replaces
    // the one derived from the route's annotations.
    val navTypeMap = createNavTypeMapFromAnnotations(T::class) + typeMap
    // Each declared base path becomes one deep link, built with the same navTypeMap as the
    // composable so link arguments parse with the same NavTypes. With no declared paths, the route
    // is reachable only from in-app navigation.
    val deepLinks = getDeepLinks(T::class).map { basePath ->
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
