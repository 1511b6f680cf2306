/*
 * Defines the cook-book move-in route: an extension navigates there with a cook-book id and recipe
 * keys, and a composable renders its screen from view model state. Selection and confirmation go
 * to the view model, whose pop event removes two back-stack entries and passes a result down.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.recipe.screen.RecipesCookBookMoveInScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookMoveInViewModel

/**
 * The route object carries both arguments, so the view model can presumably read them from
 * navigation state.
 */
internal fun NavController.navigateToRecipesCookBookMoveInDestination(
    cookBookId: String,
    selectedRecipesKeys: List<String>,
) {
    navigate(
        BravetroGraph.RecipesGraph.CookBookGraph.MoveIn(
            cookBookId = cookBookId,
            selectedRecipesKeys = selectedRecipesKeys
        )
    )
}

@Composable
internal fun RecipesCookBookMoveInDestination() {
    val navController = localNavController.current
    val recipesCookBookMoveInViewModel = hiltViewModel<RecipesCookBookMoveInViewModel>()

    // While the state is null, the lambda returns before calling the screen, so nothing is drawn.
    recipesCookBookMoveInViewModel.manageUiState(content = { uiState ->
        RecipesCookBookMoveInScreen(
            state = uiState ?: return@manageUiState,
            onCookBookSelected = recipesCookBookMoveInViewModel::selectCookBook,
            confirmButtonClicked = recipesCookBookMoveInViewModel::confirmButtonJob
        )
    })
    recipesCookBookMoveInViewModel.manageUiEvents(block = { uiEvent ->
        when (uiEvent) {
            is RecipesCookBookMoveInViewModel.Event.PopUpToCookBookDetail -> {
                // Pop two entries, then hand the result to the entry now on top
                navController.popBackStack()
                navController.popBackStack()
                // If both pops emptied the stack, this entry is null and the result is dropped;
                // readers must use this exact key.
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("recipes_cookbook_manage_destination_result_key", uiEvent.result)
            }
        }
    })

}
