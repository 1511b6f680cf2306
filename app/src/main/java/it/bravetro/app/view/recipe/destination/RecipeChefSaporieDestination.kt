/*
 * Shows the chef list in the recipes graph: the composable gets its view model from Hilt, logs a
 * page view, and renders the screen from the view model's UI state. Tapping a chef logs a click
 * and opens that chef's detail route.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.recipe.screen.RecipeChefSaporieScreen
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieViewModel

fun NavController.navigateToRecipeChefSaporie() =
    navigate(BravetroGraph.RecipesGraph.ChefSaporie)

@Composable
fun RecipeChefSaporieDestination() {
    val viewModel: RecipeChefSaporieViewModel = hiltViewModel()

    val navController = localNavController.current
    UnitEffect { viewModel.trackingHelper.pageChefSaporie() }

    // The click lambda is remembered against viewModel and navController, so it keeps the same
    // identity across recompositions.
    viewModel.manageUiState { state ->
        val onChefClick = remember(viewModel, navController) {
            { chef: ChefCircleUIState ->
                viewModel.trackingHelper.actionClickChefSaporie()
                // A null authorPath is passed on as an empty string.
                navController.navigateToRecipeChefSaporieDetail(
                    chef.authorPath ?: "",
                    chef.name,
                    chef.imageUrl
                )
            }
        }
        // A null state returns early, so nothing is drawn until state exists.
        RecipeChefSaporieScreen(
            state = state ?: return@manageUiState,
            onChefClick = onChefClick
        )
    }
}
