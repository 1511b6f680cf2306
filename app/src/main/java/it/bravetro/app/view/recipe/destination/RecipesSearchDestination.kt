/*
 * Provides navigation helpers for routes in the recipes graph and the composable that hosts the
 * recipe search screen. The composable gets the nav controller, a Hilt view model and a snackbar
 * host state, then starts the view model with the given mode. It draws the screen from the view
 * model's UI state and maps screen callbacks to view model methods. Events navigate to recipe
 * detail, and cookbook and filter events go to shared helpers.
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
import it.bravetro.app.view.recipe.helper.manageRecipesFilterEvents
import it.bravetro.app.view.recipe.screen.RecipesSearchScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesSearchViewModel

fun NavController.navigateToRecipesAdviseMe() =
    navigate(BravetroGraph.RecipesGraph.AdviseMe)

fun NavController.navigateToRecipesManualSearch() =
    navigate(BravetroGraph.RecipesGraph.ManualSearch)

/**
 * Both arguments go into the CategoryDetail route, so callers that omit fromOverviewTab send
 * false.
 */
fun NavController.navigateToRecipesCategoryDetail(
    categoryId: String,
    fromOverviewTab: Boolean = false
) =
    navigate(BravetroGraph.RecipesGraph.CategoryDetail(categoryId, fromOverviewTab))

@Composable
fun RecipesSearchDestination(
    mode: RecipesSearchMode,
) {
    val controller = localNavController.current
    val viewModel: RecipesSearchViewModel = hiltViewModel()
    // The screen and the cookbook event handler share this host, so their snackbars show in the
    // same place.
    val snackbarHostState = rememberSnackbarHostState()

    UnitEffect {
        viewModel.init(mode)
    }

    viewModel.manageUiState {
        // A null state draws nothing in this pass, because the lambda returns before the screen is
        // built.
        RecipesSearchScreen(
            state = it ?: return@manageUiState,
            snackbarHostState = snackbarHostState,
            searchText = viewModel.getSearchText(),
            onSearchTextUpdated = viewModel::onSearchTextUpdated,
            onSnackbarRightAction = viewModel::onSnackbarAction,
            onSubCategoryClicked = viewModel::onSubCategoryClickedJob,
            onRecipeHeartClicked = viewModel::cookbookHeartClickedJob,
            onRecipeCardClicked = viewModel::onRecipeCardClickedJob,
            onFilterFabClicked = viewModel::onRecipesFilterFabClickedJob,
            onFilterChipClicked = viewModel::onRecipesFilterChipClickedJob,
            onKeyboardSearch = viewModel::onKeyboardSearchJob,
            onSearchTextFieldFocused = viewModel::onSearchTextFieldFocusedJob
        )
    }

    viewModel.manageUiEvents {
        // OpenRecipeDetail is the only event handled, and it passes the event's recipe to the
        // detail route.
        when (it) {
            is RecipesSearchViewModel.Event.OpenRecipeDetail -> {
                controller.navigateToRecipeDetail(
                    it.recipe
                )
            }
        }
    }

    viewModel.manageCookBooksEvents(snackbarHostState)
    viewModel.manageRecipesFilterEvents()
}
