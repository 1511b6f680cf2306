/*
 * Shows the recipes screen and routes what the user does there. It gets the Hilt view model, the
 * nav controller and a snackbar host, then gives the view model's UI state to RecipesScreen. Most
 * callbacks either record a tracking action and then navigate, or pass straight to a view model
 * job. Two result callbacks for the cookbook delete confirmation go into manageUiState along with
 * the content lambda. After the content, manageCookBooksEvents and manageUiEvents turn one-shot
 * view model events into navigation, snackbars or an action-list bottom sheet.
 */
package it.bravetro.app.view.recipe.destination

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.view.common.dialog.ActionListBottomSheetDialog
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.recipe.helper.manageCookBooksEvents
import it.bravetro.app.view.recipe.screen.RecipesScreen
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Navigates using the RecipesGraph route object from BravetroGraph.
 */
fun NavController.navigateToRecipes() {
    navigate(BravetroGraph.RecipesGraph)
}

@Composable
fun RecipesDestination() {
    val context = LocalContext.current
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition and is shared by every callback below.
    val viewModel = hiltViewModel<RecipesViewModel>()
    val navController = localNavController.current
    val snackbarHostState = rememberSnackbarHostState()

    // Handles the confirm result of the delete prompt. Deletion starts only for
    // REQ_CODE_DELETE_COOKBOOK with a non-null bundle holding a CookBookItem. Any other code, a
    // null bundle or a missing value is ignored, and the lambda returns true in every case.
    val onDeleteCookbookResult: (Int, Bundle?) -> Boolean = { requestCode, bundle ->
        if (requestCode == RecipesViewModel.REQ_CODE_DELETE_COOKBOOK && bundle != null) {
            // The typed getParcelable overload exists only from API 33
            val cookbook = if (Build.VERSION.SDK_INT >= 33) {
                // Returns null when the key is absent or the stored value is not a CookBookItem.
                bundle.getParcelable("bundle_key_delete_cookbook_id", CookBookItem::class.java)
            } else {
                // Older APIs return an untyped Parcelable, and the safe cast turns any other type
                // into null instead of throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("bundle_key_delete_cookbook_id") as? CookBookItem
            }
            if (cookbook != null) {
                viewModel.startCookbookDeleteJob(cookbook)
            }
        }
        true
    }

    // The cancel path only records tracking for the delete request code and never reads the
    // bundle; it also always returns true.
    val onCancelDeleteCookbookResult: (Int, Bundle?) -> Boolean = { requestCode, _ ->
        if (requestCode == RecipesViewModel.REQ_CODE_DELETE_COOKBOOK) {
            viewModel.trackingHelper.trackAction_AnnullaEliminazioneRicettario()
        }
        true
    }

    // manageUiState takes both result callbacks plus a content lambda that receives the current
    // uiState, which may be null.
    viewModel.manageUiState(
        onDeleteCookbookResult, onCancelDeleteCookbookResult
    ) { uiState ->
        val onToolbarAction = CustomToolbar.ToolbarAction {
            when (it) {
                "top_bar_action_search" -> {
                    viewModel.trackingHelper.trackAction_ItemRicercaInternaRicette()
                    navController.navigateToRecipesManualSearch()
                }
            }
        }

        // A null authorPath is sent as an empty string, so the chef detail destination always gets
        // a non-null path.
        val onChefClick: (ChefCircleUIState) -> Unit = {
            viewModel.trackingHelper.trackAction_ItemChefSaporie()
            navController.navigateToRecipeChefSaporieDetail(
                authorPath = it.authorPath ?: "",
                name = it.name,
                imageUrl = it.imageUrl
            )
        }

        val onSeeAllChef = {
            viewModel.trackingHelper.trackAction_CTAVediTutti()
            navController.navigateToRecipeChefSaporie()
        }

        val onNonSaiCosaMangiare = {
            viewModel.trackingHelper.trackAction_ItemNonSaiCosaMangiare()
            navController.navigateToRecipesAdviseMe()
        }

        // When uiState is null, the elvis return exits the content lambda before RecipesScreen is
        // composed, so the screen is skipped for that pass and the callbacks built above go
        // unused.
        RecipesScreen(
            state = uiState ?: return@manageUiState,
            snackbarHostState = snackbarHostState,
            onTopBarAction = onToolbarAction,
            onCategoryClicked = viewModel::onCategoryClickedJob,
            onClickRecipeCookBookItem = viewModel::onClickRecipeCookBookItemJob,
            onClickRecipeCookbookMenuItemMore = viewModel::onClickRecipeCookbookMenuItemJob,
            onChefClicked = onChefClick,
            onSeeAllChefsClicked = onSeeAllChef,
            onSeeAllLatestRecipesUploadedClicked = navController::navigateToOverviewSeeAllLast,
            onSeeAllPopularRecipesClicked = navController::navigateToOverviewSeeAllPopular,
            onSeeAllSuggestedRecipesClicked = navController::navigateToOverviewSeeAllSuggested,
            onAdviseMeClicked = onNonSaiCosaMangiare,
            onRecipeClicked = viewModel::recipeClickedJob,
            onRecipeHeartClicked = viewModel::recipeHeartClickedJob,
            onSnackbarAction = viewModel::onSnackbarAction,
            onTabViewed = { item, addedByUser ->
                when (item) {
                    is RecipesUIState.OverviewTab -> {
                        viewModel.trackingHelper.trackState_VisualizzazionePanoramicaRicette()
                    }

                    is RecipesUIState.CategoriesTab -> {
                        viewModel.trackingHelper.trackState_VisualizzazionePaginaCategorie()
                    }

                    is RecipesUIState.CookbooksTab -> {
                        // addedByUser decides which of the two cookbook-view tracking states is
                        // recorded.
                        if (addedByUser)
                            viewModel.trackingHelper.trackState_VisualizzazioneRicettarioAggiunteDaTe()
                        else
                            viewModel.trackingHelper.trackState_VisualizzazioneRicettarioRicettePreferite()
                    }
                }
            },
            onTabClicked = {
                when (it) {
                    is RecipesUIState.OverviewTab -> {
                        viewModel.trackingHelper.trackAction_Tap_Voce_Panoramica()
                    }

                    is RecipesUIState.CategoriesTab -> {
                        viewModel.trackingHelper.trackAction_Tap_Voce_Categorie()
                    }

                    is RecipesUIState.CookbooksTab -> {
                        viewModel.trackingHelper.trackAction_Tap_Voce_Ricettario()
                    }
                }
            },
            onCookbookTabClicked = {
                if (!it) {
                    // Only a false flag records the favourites-view state; true records nothing
                    // here.
                    viewModel.trackingHelper.trackState_VisualizzazioneRicettePreferite()
                }
            },
            onAddNewCookbookClicked = viewModel::addNewCookbookJob
        )
    }

    // Cookbook-specific events share the snackbarHostState that RecipesScreen displays, so their
    // messages appear in the same host.
    viewModel.manageCookBooksEvents(snackbarHostState)

    // Each branch maps one Event subtype to a navigation call, a snackbar or a dialog.
    viewModel.manageUiEvents { event ->
        when (event) {
            is RecipesViewModel.Event.OpenCategoryDetail ->
                navController.navigateToRecipesCategoryDetail(
                    categoryId = event.categoryId,
                    fromOverviewTab = event.fromOverviewTab
                )

            is RecipesViewModel.Event.OpenActionListBottomSheetDialog -> {
                // If no FragmentActivity can be reached from the context, there is no fragment
                // manager to show the sheet, so the event is dropped.
                val activity = context.toFragmentActivitySafe() ?: return@manageUiEvents
                ActionListBottomSheetDialog.newInstance(
                    activity,
                    event.bottomSheetTitle,
                    event.bottomSheetAction.toTypedArray(),
                    { labelItem, _ ->
                        val cook = event.cookbook
                        // The chosen label's code selects the cookbook operation, and codes other
                        // than the three below are ignored.
                        when (labelItem.code) {
                            RecipesViewModel.RENAME_COOKBOOK -> {
                                viewModel.trackingHelper.trackAction_VoceRinominaRicettario()
                                // Rename passes the cookbook's digital flag, id and current name.
                                navController.navigateToRecipesCookBookAddOrRename(
                                    isDigital = cook.isDigital, cookBookId = cook.id, cookBookName = cook.name
                                )
                            }

                            RecipesViewModel.DUPLICATE_COOKBOOK -> {
                                viewModel.trackingHelper.trackAction_VoceDuplicaRicettario()
                                viewModel.duplicateCookBookJob(cook)
                            }

                            RecipesViewModel.DELETE_COOKBOOK -> {
                                // This branch only asks for the confirmation sheet; the actual
                                // deletion starts only from startCookbookDeleteJob in
                                // onDeleteCookbookResult.
                                viewModel.showDeleteConfirmationCookbookBottomSheetJob(cook)
                            }
                        }
                    }
                ).show(activity.supportFragmentManager, "GenericBottomSheetDialog")
            }

            is RecipesViewModel.Event.OpenRecipe ->
                navController.navigateToRecipeDetail(
                    recipe = event.recipe, group = event.group
                )

            is RecipesViewModel.Event.ShowSnackbar ->
                snackbarHostState.showBravetroSnackBar(visuals = event.state)

            is RecipesViewModel.Event.NavigateToLogin ->
                navController.navigateToLogin()

            is RecipesViewModel.Event.AddNewCookbook -> {
                viewModel.trackingHelper.trackAction_ItemAggiungiRicettario()
                // Only isDigital is passed, with no id or name, unlike the rename branch above.
                navController.navigateToRecipesCookBookAddOrRename(
                    isDigital = event.isDigital
                )
            }
        }
    }
}
