/*
 * Wires the see-all recipes screen into navigation: three NavController extensions push the last,
 * popular or suggested route, and the destination composable gets a Hilt view model, passes it the
 * chosen mode, draws its UI state and turns its events into navigation.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.view.recipe.helper.manageCookBooksEvents
import it.bravetro.app.view.recipe.screen.RecipeOverviewSeeAllRecipesScreen
import it.bravetro.app.view.recipe.viewmodel.RecipeOverviewSeeAllRecipesViewModel

/**
 * Each of these three helpers only pushes a fixed graph route; the mode is handed to the
 * destination composable separately.
 */
internal fun NavController.navigateToOverviewSeeAllLast() =
    navigate(route = BravetroGraph.RecipesGraph.OverviewSeeAllLast)

internal fun NavController.navigateToOverviewSeeAllPopular() =
    navigate(route = BravetroGraph.RecipesGraph.OverviewSeeAllPopular)

internal fun NavController.navigateToOverviewSeeAllSuggested() =
    navigate(route = BravetroGraph.RecipesGraph.OverviewSeeAllSuggested)

@Composable
internal fun RecipeOverviewSeeAllRecipesDestination(mode: RecipeSeeAllMode) {
    val navController = localNavController.current

    // ViewModel
    val viewModel = hiltViewModel<RecipeOverviewSeeAllRecipesViewModel>()

    UnitEffect {
        viewModel.init(mode)
    }

    // UI
    val snackbarHostState = rememberSnackbarHostState()
    viewModel.manageCookBooksEvents(snackbarHostState = snackbarHostState)
    // While the state is null the lambda returns early and no screen is drawn; heart, snackbar and
    // card callbacks go straight to view model methods.
    viewModel.manageUiState { state ->
        RecipeOverviewSeeAllRecipesScreen(
            state ?: return@manageUiState,
            snackbarHostState,
            recipeHeartClicked = viewModel::cookbookHeartClickedJob,
            onSnackbarAction = viewModel::onSnackbarAction,
            onRecipeCardClicked = viewModel::onRecipeCardClicked,
        )
    }
    // A NavigateToRecipeDetail event opens the detail of the recipe it carries through the current
    // NavController.
    viewModel.manageUiEvents { event ->
        when (event) {
            is RecipeOverviewSeeAllRecipesViewModel.Event.NavigateToRecipeDetail ->
                navController.navigateToRecipeDetail(event.recipe)
        }
    }
}
