package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Screen data comes from state and every user action goes out through a callback. Only the two
 * pager positions are held here.
 */
@Composable
fun RecipesScreen(
    state: RecipesUIState,
    snackbarHostState: SnackbarHostState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    onCategoryClicked: (String, Boolean) -> Unit,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit,
    onChefClicked: (ChefCircleUIState) -> Unit,
    onSeeAllChefsClicked: () -> Unit,
    onSeeAllLatestRecipesUploadedClicked: () -> Unit,
    onSeeAllPopularRecipesClicked: () -> Unit,
    onSeeAllSuggestedRecipesClicked: () -> Unit,
    onAdviseMeClicked: () -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum) -> Unit,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum) -> Unit,
    onSnackbarAction: (BravetroSnackBarState) -> Unit,
    onTabViewed: (RecipesUIState.RecipesPagerItem, Boolean) -> Unit,
    onTabClicked: (RecipesUIState.RecipesPagerItem) -> Unit,
    onCookbookTabClicked: (Boolean) -> Unit,
    onAddNewCookbookClicked: (Boolean) -> Unit,
) {
    // The main pager always has exactly 3 pages, and page index 2 is treated as the cookbooks
    // page. Reordering state.pagerItems without updating these indexes would show the button on
    // the wrong page.
    val recipesPager = rememberPagerState { 3 }
    // Both pagers are created here rather than inside the cookbooks tab so the floating button can
    // read the cookbook sub-page when clicked. Page 1 means private and page 0 means not private.
    val cookbooksPager = rememberPagerState { 2 }
    // The Scaffold padding is applied and then consumed, so content inside the pager does not add
    // the same window insets a second time.
    Scaffold(topBar = {
        BravetroTopBar(
            state = state.topBarState,
            onAction = onTopBarAction,
        )
    }, snackbarHost = {
        BravetroSnackBar(
            hostState = snackbarHostState,
            onAction = onSnackbarAction,
        )
    }, floatingActionButton = {
        // The add-cookbook button is only shown on the cookbooks page
        if (recipesPager.currentPage == 2) {
            // The current sub-page is read inside the click handler, so the flag matches the page
            // on screen at the moment of the click, not at composition.
            OutlinedIconButton(
                modifier = Modifier.size(50.dp),
                onClick = {
                    val tabPosition = cookbooksPager.currentPage
                    val isPrivate = tabPosition == 1
                    onAddNewCookbookClicked(isPrivate)
                },
                border = BorderStroke(3.dp, BravetroColor.primary_orange),
                colors = IconButtonDefaults.outlinedIconButtonColors(
                    containerColor = BravetroColor.neutral_white
                )
            ) {
                Icon(
                    modifier = Modifier.fillMaxSize(), imageVector = Icons.Default.Add, contentDescription = null
                )
            }
        }
    }, content = { padding ->
        BravetroPager(
            modifier = Modifier
                .padding(padding)
                .consumeWindowInsets(padding),
            pagerItems = state.pagerItems,
            pagerState = recipesPager,
            onTabClicked = { (it as? RecipesUIState.RecipesPagerItem)?.let { item -> onTabClicked(item) } },
            screenContent = {
                Tab(
                    pagerItem = it,
                    onChefClicked = onChefClicked,
                    onSeeAllChefsClicked = onSeeAllChefsClicked,
                    onSeeAllLatestRecipesUploadedClicked = onSeeAllLatestRecipesUploadedClicked,
                    onSeeAllPopularRecipesClicked = onSeeAllPopularRecipesClicked,
                    onSeeAllSuggestedRecipesClicked = onSeeAllSuggestedRecipesClicked,
                    onCategoryClicked = onCategoryClicked,
                    onAdviseMeClicked = onAdviseMeClicked,
                    onRecipeClicked = onRecipeClicked,
                    onRecipeHeartClicked = onRecipeHeartClicked,
                    cookbooksPagerState = cookbooksPager,
                    onClickRecipeCookbookItem = onClickRecipeCookBookItem,
                    onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore,
                    onCookbookTabClicked = onCookbookTabClicked,
                )
            },
        )
        LaunchedEffect(recipesPager.currentPage, cookbooksPager.currentPage) {
            // This restarts whenever either pager settles on a new page, cancelling the previous
            // run. Switching between the two cookbook sub-pages therefore also triggers it, not
            // only changes of the main tab.
            recipesTabViewedEffect(state, recipesPager, onTabViewed, cookbooksPager)
        }
    })
}
