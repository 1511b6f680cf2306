/*
 * Binds the cookbook detail screen to its view model and turns the view model's one-off events
 * into navigation, dialogs and snackbars. The view model's UI state is rendered by
 * RecipesCookBookDetailScreen, and the screen's user callbacks are forwarded back to view model
 * methods. Events from the view model are dispatched in a single when over its Event types.
 * Choices made in dialogs return through listeners that the view model owns. One snackbar host
 * state is shared by the screen, the snackbar events and the cookbook event handler, and results
 * coming back from the cookbook manage destination are fed into the view model.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment
import it.bravetro.app.view.recipe.helper.manageCookBooksEvents
import it.bravetro.app.view.recipe.screen.RecipesCookBookDetailScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookDetailViewModel
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Builds the typed Detail route carrying the cookbook id; the destination below also calls it to
 * jump from one cookbook to another.
 */
fun NavController.navigateToRecipesCookBookDetail(cookBookId: String) =
    navigate(BravetroGraph.RecipesGraph.CookBookGraph.Detail(cookBookId))

@Composable
fun RecipesCookBookDetailDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    // Obtained through Hilt, so the same instance is kept across recompositions rather than
    // recreated on each call.
    val viewModel = hiltViewModel<RecipesCookBookDetailViewModel>()
    // Remembered so the same host survives recomposition; every snackbar shown by this destination
    // goes through it.
    val snackbarHostState = rememberSnackbarHostState()

    // A null state renders nothing, because the return leaves the lambda before the screen is
    // composed.
    viewModel.manageUiState { state ->
        RecipesCookBookDetailScreen(
            state = state ?: return@manageUiState,
            emptyButtonClicked = viewModel::emptyButtonClickedJob,
            snackbarHostState = snackbarHostState,
            recipeHeartClicked = viewModel::cookbookHeartClickedJob,
            recipeCardClicked = viewModel::recipeCardClickedJob,
            onSnackBarAction = viewModel::onSnackbarAction,
            onTopBarAction = CustomToolbar.ToolbarAction(viewModel::onTopBarActionJob)
        )
    }
    // The when maps each listed event type to exactly one navigation, dialog or snackbar action.
    viewModel.manageUiEvents { event ->
        when (event) {
            is RecipesCookBookDetailViewModel.Event.NavigateToManualSearch ->
                navController.navigateToRecipesManualSearch()

            is RecipesCookBookDetailViewModel.Event.StartRecipeDigitizationActivity ->
                navController.navigateToRecipesDigitization(event.cookBookId)

            is RecipesCookBookDetailViewModel.Event.NavigateToRecipeDetail ->
                navController.navigateToRecipeDetail(event.recipe)

            is RecipesCookBookDetailViewModel.Event.OpenActionListBottomSheetDialog -> {
                // Dialogs need a hosting FragmentActivity; without one the event is ignored
                val activity = context.toFragmentActivitySafe() ?: return@manageUiEvents
                // The view model's listener receives the chosen sheet action, so the result flows
                // back to the view model rather than to this composable.
                ActionListBottomSheetDialog.newInstance(
                    activity,
                    event.sheetTitle,
                    event.sheetAction.toTypedArray(),
                    viewModel.bottomSheetActionDialogListener
                ).show(activity.supportFragmentManager, "GenericBottomSheetDialog")
            }

            is RecipesCookBookDetailViewModel.Event.NavigateToRecipesCookBookAddOrRename ->
                navController.navigateToRecipesCookBookAddOrRename(
                    event.isDigital,
                    event.cookBookId,
                    event.cookBookName
                )

            is RecipesCookBookDetailViewModel.Event.OpenMultipleActionDialogFragment -> {
                val activity = context.toFragmentActivitySafe() ?: return@manageUiEvents
                // Has the same FragmentActivity requirement as the bottom sheet; the choice
                // reaches the view model through its multiple-action listener.
                MultipleActionDialogFragment.newInstance(
                    activity,
                    event.title,
                    event.actionList.toTypedArray(),
                    viewModel.multipleActionDialogListener,
                    true
                ).show(activity.supportFragmentManager, "MultipleActionDialogFragment")
            }

            is RecipesCookBookDetailViewModel.Event.NavigateToSortManually ->
                navController.navigateToRecipesCookBookSortManually(event.cookBookId)

            is RecipesCookBookDetailViewModel.Event.ShowSnackBar ->
                snackbarHostState.showBravetroSnackBar(event.snackBarState)

            is RecipesCookBookDetailViewModel.Event.NavigateToManageCookBookDestination ->
                navController.navigateToRecipesCookBookManage(event.cookBookId)

            is RecipesCookBookDetailViewModel.Event.NavigateToRecipesCookBookDetail ->
                navController.navigateToRecipesCookBookDetail(event.destinationCookBookId)
        }
    }
    // Receives the same snackbar host, so messages from cookbook operations appear in this
    // screen's snackbar area.
    viewModel.manageCookBooksEvents(snackbarHostState)
    // Results returned from the cookbook manage destination are handed to the view model's job
    // method.
    navController.awaitFromRecipesCookBookManageDestination(
        onResult = viewModel::awaitFromRecipesCookBookManageDestinationJob
    )
}
