/*
 * Wires the cookbook-manage screen into navigation and hands its result back to the screen that
 * opened it. The destination composable binds the view model's UI state and dialog callbacks to
 * the screen. On an OnResult event it stores the result in the previous back stack entry's saved
 * state and then navigates up. The caller reads that same key from its own current entry, clears
 * it to null and passes the value to onResult, so each result is delivered once.
 */
package it.bravetro.app.view.recipe.destination

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.recipe.screen.RecipesCookBookManageScreen
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookManageResult
import it.bravetro.app.view.recipe.viewmodel.RecipesCookBookManageViewModel

/**
 * Both sides of the exchange depend on this one key, the writer at the destination and the reader
 * at the caller, so they must use the same value.
 */
const val RECIPES_COOKBOOK_MANAGE_DESTINATION_RESULT_KEY: String = "recipes_cookbook_manage_destination_result_key"

fun NavController.navigateToRecipesCookBookManage(cookBookId: String) {
    navigate(route = BravetroGraph.RecipesGraph.CookBookGraph.Manage(cookBookId))
}

@Composable
fun NavController.awaitFromRecipesCookBookManageDestination(
    onResult: (RecipesCookBookManageResult) -> Unit
) {
    // Without a current back stack entry there is nowhere to read a result from, so nothing is
    // collected.
    val savedStateHandle = currentBackStackEntry?.savedStateHandle ?: return
    val result = savedStateHandle
        .getStateFlow<RecipesCookBookManageResult?>(
            key = RECIPES_COOKBOOK_MANAGE_DESTINATION_RESULT_KEY,
            initialValue = null
        )

    result.collectAsEffectWithLifecycle { resultValue ->
        if (resultValue == null) {
            // Null is the initial value, or a result that was already handled, so it is never
            // passed to onResult.
            return@collectAsEffectWithLifecycle
        }
        // Clearing the key before calling onResult means a later re-collection sees null instead
        // of handling the same result again.
        savedStateHandle[RECIPES_COOKBOOK_MANAGE_DESTINATION_RESULT_KEY] = null
        onResult(resultValue)
    }
}

@Composable
fun RecipesCookBookManageDestination() {
    val controller = localNavController.current
    val viewModel = hiltViewModel<RecipesCookBookManageViewModel>()

    viewModel.manageUiState(
        onOkPressed = remember<(Int, Bundle?) -> Boolean>(viewModel) {
            { id, _ ->
                when (id) {
                    // Confirming the delete-recipe dialog starts the deletion in the view model.
                    RecipesCookBookManageViewModel.REQ_CODE_DELETE_RECIPE -> viewModel.deleteConfirmJob()
                }
                true
            }
        },
        onNavigate = remember<(Int, Bundle?) -> Boolean>(viewModel) {
            { id, _ ->
                when (id) {
                    // For the delete-recipe request this callback only records a tracking action
                    // and changes no state.
                    RecipesCookBookManageViewModel.REQ_CODE_DELETE_RECIPE -> viewModel.trackingHelper.trackAction_CTAAnnullaEliminazioneRicetta()
                }
                true
            }
        }
    ) { state ->
        RecipesCookBookManageScreen(
            state = state ?: return@manageUiState,
            onMoveButtonClicked = viewModel::onMoveButtonClicked,
            onDeleteButtonClicked = viewModel::onDeleteButtonClicked,
            onRecipeChecked = viewModel::onRecipeSelected
        )
    }

    viewModel.manageUiEvents(
        block = remember(controller) {
            { event ->
                when (event) {
                    is RecipesCookBookManageViewModel.Event.OnResult -> {
                        // The caller's entry is the one being written. If there is no previous
                        // entry, the result is dropped but the screen still navigates up.
                        controller.previousBackStackEntry?.savedStateHandle?.set(
                            key = RECIPES_COOKBOOK_MANAGE_DESTINATION_RESULT_KEY,
                            value = event.result
                        )
                        // The result is stored before this call so that it is already there when
                        // the caller becomes the current entry and collects it.
                        controller.navigateUp()
                    }

                    is RecipesCookBookManageViewModel.Event.NavigateToMoveInDestination -> {
                        controller.navigateToRecipesCookBookMoveInDestination(
                            cookBookId = event.cookBookId,
                            selectedRecipesKeys = event.selectedRecipesKeys
                        )
                    }
                }
            }
        }
    )
}
