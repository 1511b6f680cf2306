package it.bravetro.app.view.recipe.helper

import android.os.Build
import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.model.remote.data.Recipe
import it.bravetro.app.view.common.dialog.BravetroCommonBottomSheet
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.recipe.destination.navigateToRecipesCookBookAddOrRename
import it.bravetro.app.view.recipe.destination.navigateToRecipesCookBookDetail
import it.bravetro.app.view.recipe.dialog.CookBookChooserDialogFragment
import it.bravetro.app.view.utils.toFragmentActivitySafe

@Composable
fun ICookBooksViewModelHelper.manageCookBooksEvents(
    snackbarHostState: SnackbarHostState,
) {
    val navController = localNavController.current
    val context = LocalContext.current

    val sheetState = rememberBravetroSheetState()
    // remember keeps the content across recompositions only, not across configuration changes.
    val sheetContent = remember { mutableStateOf<BravetroBottomSheetCommonState?>(null) }

    cookbooksEventsFlow.manageEvents { event ->
        // Events are ignored entirely when no FragmentActivity is available
        val activity = context.toFragmentActivitySafe() ?: return@manageEvents
        when (event) {
            is CookBooksViewModelHelper.Event.ShowCommonBottomSheet -> {
                // Content is set before expand so the sheet opens with the new state rather than
                // the previous one.
                sheetContent.value = event.bundle
                sheetState.expand()
            }

            is CookBooksViewModelHelper.Event.NavigateToLogin -> {
                navController.navigateToLogin()
            }

            is CookBooksViewModelHelper.Event.NavigateToRecipesCookBookDetail -> {
                // A cookbook without an id gives no navigation.
                event.bundle.cookBook.id?.let { cookBookId ->
                    navController.navigateToRecipesCookBookDetail(cookBookId)
                }
            }

            is CookBooksViewModelHelper.Event.NavigateToRecipesCookBookAddOrRename -> {
                navController.navigateToRecipesCookBookAddOrRename(
                    isCreateNewCookBookMode = false,
                    recipe = event.recipe
                )
            }

            is CookBooksViewModelHelper.Event.ShowCookBookChooserDialogFragment -> {
                activity.run {
                    CookBookChooserDialogFragment.newInstance(
                        activity = this,
                        viewModel = event.cookBookModelView,
                        itemRow = event.itemRow,
                        cookBookChooserDialogListener = multiChoiceFragmentListener
                    ).show(supportFragmentManager, "ListCookBookDialogFragment")
                }
            }

            is CookBooksViewModelHelper.Event.ShowRecipeAddToFavoriteInAppMessage -> {
                snackbarHostState.showBravetroSnackBar(event.snackbarState)
            }
        }
    }

    // The sheet is composed only after the first ShowCommonBottomSheet event. Nothing here resets
    // the content to null, so after collapsing it stays composed and later events replace its
    // content.
    sheetContent.value?.let { content ->
        BravetroCommonBottomSheet(
            sheetState = sheetState,
            state = content,
            onPrimaryButtonClicked = { buttonTag: Int, bundle: Bundle? ->
                when (buttonTag) {
                    // Remove-recipe button
                    999 -> {
                        bundle?.let {
                            // On API 33+ the typed getParcelable is used; older versions fall back
                            // to the deprecated untyped call with a safe cast, so a non-Recipe
                            // value gives null.
                            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getParcelable(
                                    "bundle_key_remove_recipe",
                                    Recipe::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                (it.getParcelable("bundle_key_remove_recipe")) as? Recipe
                            }

                            // The sheet collapses here only when a Recipe was found; a null bundle
                            // or missing key leaves it open and deletes nothing.
                            parcelable?.run {
                                deleteRecipeJob(recipe = this)
                                sheetState.collapse()
                            }
                        }
                    }

                    else -> sheetState.collapse()
                }
            },
            onSecondaryCollapse = { _, _ -> sheetState.collapse() },
            onDismissCollapse = { _, _ -> sheetState.collapse() }
        )
    }
}
