/*
 * Connects the recipe detail screen to navigation. An extension on NavController pushes the Detail
 * route. The composable gets a Hilt view model, draws its UI state and turns its one-time events
 * into navigation or a share intent. Screen callbacks are method references into the view model,
 * so user actions go to the view model, which replies with new state or with events handled here.
 */
package it.bravetro.app.view.recipe.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.recipe.helper.manageCookBooksEvents
import it.bravetro.app.view.recipe.preparation.navigateToRecipePreparation
import it.bravetro.app.view.recipe.screen.RecipeDetailScreen
import it.bravetro.app.view.recipe.viewmodel.RecipeDetailViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The recipe and group are passed unchanged into the Detail route; callers that have no group can
 * leave it out.
 */
fun NavController.navigateToRecipeDetail(
    recipe: Recipe,
    group: String = ""
) = navigate(BravetroGraph.RecipesGraph.Detail(recipe, group))

@Composable
fun RecipeDetailDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    val vm = hiltViewModel<RecipeDetailViewModel>()
    // Created once and remembered, so the screen and the cookbook event handler below show their
    // messages through the same snackbar host.
    val snackBarHostState = rememberSnackbarHostState()
    // Until the view model has a state, the content lambda returns early and nothing is drawn.
    vm.manageUiState(
        content = {
            RecipeDetailScreen(
                state = it ?: return@manageUiState,
                snackbarHostState = snackBarHostState,
                onTopBarAction = CustomToolbar.ToolbarAction(vm::topBarActionJob),
                fabClicked = vm::fabClickedJob,
                goToSaporieWebSiteClicked = vm::goToSaporieWebsiteButtonJob,
                goToHeyBravetroButtonClicked = vm::redirectToHeyBravetroJob,
                onScrollButtonClicked = vm::scrollButtonClickedJob,
                relatedRecipeCardClicked = vm::relatedRecipeCardClickedJob,
                relatedRecipeHeartClicked = vm::cookbookHeartClickedJob,
                onSnackBarAction = vm::onSnackBarAction
            )
        }
    )
    // Each event leads to one action; NavigateToRecipeDetail pushes another detail screen on top
    // of this one.
    vm.manageUiEvents { evt ->
        when (evt) {
            is RecipeDetailViewModel.Event.StartPreparationActivity ->
                navController.navigateToRecipePreparation(recipe = evt.recipe)
            is RecipeDetailViewModel.Event.ShareRecipe ->
                ExternalIntentUtils.shareText(context, evt.url)
            is RecipeDetailViewModel.Event.NavigateToWebView ->
                navController.navigateToWebView(evt.urlInfo)
            is RecipeDetailViewModel.Event.NavigateToRecipeDetail ->
                navController.navigateToRecipeDetail(evt.recipe, evt.group)
        }
    }
    // HeyBravetro redirection is collected from the same view model as the screen's events.
    vm.manageHeyBravetroRedirection()
    // It gets the screen's snackbar host state, so cookbook messages appear in that snackbar.
    vm.manageCookBooksEvents(snackBarHostState)
}
