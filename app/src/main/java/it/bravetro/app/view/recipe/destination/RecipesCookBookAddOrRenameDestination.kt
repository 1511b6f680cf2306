/*
 * Adds a typed navigation call into the cookbook add-or-rename route, and the composable
 * destination that renders it. The destination takes a Hilt view model, passes its UI state and
 * text state to the screen, and points the screen callbacks at view model methods. It listens for
 * the view model's events and pops the back stack on NavigateBack.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.recipe.screen.RecipesCookBookAddOrRenameScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookAddOrRenameViewModel

/**
 * Wraps the arguments in a CookBookAddOrRename route. Only isDigital is required, so
 * navigateToRecipesCookBookAddOrRename(true) sends null id, name and recipe.
 */
fun NavController.navigateToRecipesCookBookAddOrRename(
    isDigital: Boolean,
    cookBookId: String? = null,
    cookBookName: String? = null,
    recipesToAdd: Recipe? = null
) = navigate(
    BravetroGraph.RecipesGraph.CookBookAddOrRename(
        isDigital,
        cookBookId,
        cookBookName,
        recipesToAdd
    )
)

@Composable
fun RecipesCookBookAddOrRenameDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<RecipesCookBookAddOrRenameViewModel>()

    // When uiState is null, the lambda returns early and no screen is drawn for that state.
    viewModel.manageUiState { uiState ->
        RecipesCookBookAddOrRenameScreen(
            state = uiState ?: return@manageUiState,
            textState = viewModel.textState,
            onTextUpdated = viewModel::onTextUpdated,
            onButtonClicked = viewModel::onButtonClickedJob,
            onTextFieldRightIconClicked = viewModel::onTextFieldRightIconClicked,
        )
    }

    // NavigateBack is the only event handled here.
    viewModel.manageUiEvents { event ->
        when (event) {
            is RecipesCookBookAddOrRenameViewModel.Event.NavigateBack -> {
                // Back navigation is routed through the New Relic navigation tracker for host controllers
                if (navController !is NavHostController) navController.popBackStack()
                else NavigationController.popBackStack(navController)
            }
        }
    }
}
