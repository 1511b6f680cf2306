/*
 * Defines a navigation helper that opens the recipe preparation route, and the composable drawn
 * for that route. The composable gets its view model through Hilt. Inside the view model's
 * manageUiState block, it builds a pager sized by the state's pages and reruns handleEgift
 * whenever the page changes. It also gives the screen close and back callbacks, each of which logs
 * a tracking action before popping the back stack.
 */
package it.bravetro.app.view.recipe.preparation

import android.content.res.Configuration
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.extensions.screenshotEnabled
import it.bravetro.app.view.recipe.screen.RecipePreparationScreen
import it.bravetro.app.view.recipe.viewmodel.RecipePreparationViewModel

fun NavController.navigateToRecipePreparation(recipe: Recipe) {
    navigate(BravetroGraph.RecipesGraph.Preparation(recipe))
}

@Composable
fun RecipePreparationDestination() {

    val viewModel: RecipePreparationViewModel = hiltViewModel()

    val navController = localNavController.current

    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    viewModel.manageUiState{ uiState ->

        val pagerState = rememberPagerState(
            pageCount = { uiState.pages.size }
        )
        // Starts as true, and remember keeps this one holder across recompositions, so handleEgift
        // receives the same object on every page change.
        val isPageVisible = remember {
            mutableStateOf(true)
        }
        val page = pagerState.currentPage

        // Keyed on the current page, so the effect restarts each time the pager moves to a new
        // page; swiping from page 0 to page 1 runs handleEgift again.
        LaunchedEffect(page) {
            viewModel.handleEgift(pagerState = pagerState, isPageVisible = isPageVisible)
        }

        val onClose: () -> Unit = {
            viewModel.trackingHelper.trackAction_ItemChiudiPreparazioneRicetta((pagerState.currentPage + 1).toString())
            navController.popBackStack()
        }

        val onBack: () -> Unit = {
            viewModel.trackingHelper.trackAction_CTATornaAllaRicetta()
            navController.popBackStack()
        }

        RecipePreparationScreen(
                state = uiState ?: return@manageUiState,
                pagerState = pagerState,
                onCloseButtonClicked = onClose,
                onGoBackClicked = onBack
            )
    }

    // Recomputed only when the orientation value changes.
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    // Screenshots are blocked while this screen is shown; on leave the activity is rotated back if it was in landscape.
    DisposableEffect(Unit) {
        val activity = context.findClosestActivity()
        activity?.screenshotEnabled(false)
        // The effect is keyed on Unit and never restarts, so onDispose uses the isLandscape value
        // from when the screen was first composed.
        onDispose {
            if (isLandscape) {
                activity?.rotateActivity()
            }
            activity?.screenshotEnabled(true)
        }
    }
}
