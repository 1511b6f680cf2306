/*
 * Holds five composable lambdas for the cook book screens, each typed as Navigation Compose
 * destination content: a composable with an AnimatedContentScope receiver that takes the
 * NavBackStackEntry. Each field is a var, so the content it renders can be replaced at runtime.
 */
package it.bravetro.app.view.recipe.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.recipe.destination.RecipesCookBookDetailDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookManageDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookMoveInDestination
import it.bravetro.app.view.recipe.destination.RecipesCookBookSortManuallyDestination
import it.bravetro.app.view.recipe.destination.RecipesDigitizationDestination

// Content of each destination in the cook books graph.
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:function-naming")
internal object `ComposableSingletons$CookBooksGraphKt` {
    /**
     * Ignores the back stack entry, so the detail screen gets nothing from the route through this
     * call.
     */
    internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesCookBookDetailDestination()
    }

    /**
     * Only lambda in this object that passes the back stack entry on, so the digitization screen
     * receives the entry itself.
     */
    internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesDigitizationDestination(it)
    }

    internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesCookBookSortManuallyDestination()
    }

    internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesCookBookManageDestination()
    }

    internal var lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RecipesCookBookMoveInDestination()
    }
}
