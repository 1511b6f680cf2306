/*
 * Holds twelve composable lambdas for the recipes screens, each with the AnimatedContentScope
 * receiver and NavBackStackEntry parameter that Navigation Compose expects as destination content.
 * None of them passes the entry on, so no screen here gets route arguments through this call.
 * Several fields reuse one screen with a fixed mode, so the mode picks the variant instead of a
 * route argument.
 */
package it.bravetro.app.view.recipe.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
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

// Content of each destination in the recipes graph.
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming")
internal object `ComposableSingletons$RecipesGraphKt` {
    internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesDestination()
    }

    internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeDetailDestination()
    }

    /**
     * Renders the preparation screen, which comes from the preparation package rather than the
     * destination package used by the other fields.
     */
    internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RecipePreparationDestination() }

    internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeChefSaporieDestination()
    }

    internal var lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeChefSaporieDetailDestination()
    }

    /**
     * First of three fields that share the see-all screen, with only the RecipeSeeAllMode
     * changing: Last here, then Popular, then Suggested.
     */
    internal var lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Last)
    }

    internal var lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Popular)
    }

    internal var lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipeOverviewSeeAllRecipesDestination(RecipeSeeAllMode.Suggested)
    }

    /**
     * First of three search fields, in which CategoryDetail, Manual and AdviseMe each select a
     * variant of the same RecipesSearchDestination.
     */
    internal var lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesSearchDestination(RecipesSearchMode.CategoryDetail)
    }

    internal var lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesSearchDestination(RecipesSearchMode.Manual)
    }

    internal var lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesSearchDestination(RecipesSearchMode.AdviseMe)
    }

    /**
     * Lives in the recipes graph, although the other cook book screens have their own object.
     */
    internal var lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesCookBookAddOrRenameDestination()
    }
}
