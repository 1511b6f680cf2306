/*
 * Opens the manual-sort route for a cookbook and binds that screen to its view model. Rendering
 * waits for a non-null UI state. List edits, save and reset are then forwarded to view model jobs,
 * and the NavigateBack event pops the back stack.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.recipe.screen.RecipesCookBookSortManuallyScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookSortManuallyViewModel

fun NavController.navigateToRecipesCookBookSortManually(cookBookId: String) {
    navigate(BravetroGraph.RecipesGraph.CookBookGraph.SortManually(cookBookId))
}

@Composable
internal fun RecipesCookBookSortManuallyDestination() {
    val viewModel: RecipesCookBookSortManuallyViewModel = hiltViewModel()
    val navController = localNavController.current

    // A null uiState returns from the lambda early, so nothing is drawn until a state exists.
    viewModel.manageUiState { uiState ->
        RecipesCookBookSortManuallyScreen(
            state = uiState ?: return@manageUiState,
            onListChange = viewModel::updateListJob,
            onSave = viewModel::submitChangesJob,
            onReset = viewModel::resetListJob
        )
    }

    // The handler is remembered per navController, so the same lambda is reused across
    // recompositions until the controller changes.
    viewModel.manageUiEvents(
        remember(navController) {
            { action ->
                when (action) {
                    RecipesCookBookSortManuallyViewModel.Event.NavigateBack -> {
                        navController.popBackStack()
                    }
                }
            }
        }
    )

    // Screen tracking is recorded before initJob starts.
    UnitEffect {
        viewModel.trackingHelper.trackState_OrdinaRicette()
        viewModel.initJob()
    }
}
