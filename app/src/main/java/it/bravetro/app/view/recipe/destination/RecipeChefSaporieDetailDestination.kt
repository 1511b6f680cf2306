/*
 * Defines how to reach a detail screen and how it is built: a NavController extension pushes a
 * typed route holding the author path, name and image URL. The destination gets a Hilt view model,
 * shows snackbars for cookbook events, draws the screen from UI state and turns view model events
 * into recipe detail navigation.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.view.recipe.helper.manageCookBooksEvents
import it.bravetro.app.view.recipe.screen.RecipeChefSaporieDetailScreen
import it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieDetailViewModel

fun NavController.navigateToRecipeChefSaporieDetail(authorPath: String, name: String, imageUrl: String) {
    navigate(
        route = BravetroGraph.RecipesGraph.ChefSaporieDetail(
            authorPath,
            name,
            imageUrl
        )
    )
}

@Composable
fun RecipeChefSaporieDetailDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<RecipeChefSaporieDetailViewModel>()
    // One snackbar host state is shared by the cookbook event handler and the screen, so event
    // messages appear in the screen's host.
    val snackbarHostState = rememberSnackbarHostState()

    viewModel.manageCookBooksEvents(
        snackbarHostState = snackbarHostState
    )

    viewModel.manageUiState {
        RecipeChefSaporieDetailScreen(
            state = it ?: return@manageUiState,
            snackbarHostState = snackbarHostState,
            recipeHeartClicked = viewModel::cookbookHeartClickedJob,
            onSnackbarAction = viewModel::onSnackbarAction,
            onRecipeDetailClicked = viewModel::onRecipeDetailClicked,
        )
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            is RecipeChefSaporieDetailViewModel.Event.NavigateToRecipeDetail ->
                navController.navigateToRecipeDetail(event.recipe, "Saporie")
        }
    }

}
