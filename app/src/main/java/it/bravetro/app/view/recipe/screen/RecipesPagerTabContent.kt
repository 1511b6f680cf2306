/*
 * Draws the body of one recipes pager page, choosing the composable by the runtime type of the
 * tab. Most callbacks captured at construction pass straight through to OverviewTab, CategoriesTab
 * or CookbooksTab. Two are adapted on the way: a category click gains a Boolean that tells which
 * page it came from, and a cookbook tab click is reduced to whether index 1 was clicked. The
 * cookbooks pager state is owned by the caller and only passed down here.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel

internal class RecipesPagerTabContent(
    private val onChefClicked: (ChefCircleUIState) -> Unit,
    private val onSeeAllChefsClicked: () -> Unit,
    private val onSeeAllLatestRecipesUploadedClicked: () -> Unit,
    private val onSeeAllPopularRecipesClicked: () -> Unit,
    private val onSeeAllSuggestedRecipesClicked: () -> Unit,
    private val onCategoryClicked: (String, Boolean) -> Unit,
    private val onAdviseMeClicked: () -> Unit,
    private val onRecipeClicked: (
        RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum,
    ) -> Unit,
    private val onRecipeHeartClicked: (
        RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum,
    ) -> Unit,
    private val cookbooksPagerState: PagerState,
    private val onClickRecipeCookBookItem: (String) -> Unit,
    private val onClickRecipeCookbookMenuItemMore: (String) -> Unit,
    private val onCookbookTabClicked: (Boolean) -> Unit,
) : @Composable (RecipesUIState.RecipesPagerItem) -> Unit {
    @Composable
    override fun invoke(tab: RecipesUIState.RecipesPagerItem) {
        // A tab matching none of the three types draws nothing. A click on category X calls
        // onCategoryClicked(X, true) from the overview page and onCategoryClicked(X, false) from
        // the categories page's arrow. For cookbook tab clicks, index 0 gives false, 1 gives true
        // and 2 gives false.
        when (tab) {
            is RecipesUIState.OverviewTab -> OverviewTab(
                tab = tab,
                onChefCircleClicked = onChefClicked,
                onChefSaporieClicked = onSeeAllChefsClicked,
                onLatestSeeAllClicked = onSeeAllLatestRecipesUploadedClicked,
                onPopularSeeAllClicked = onSeeAllPopularRecipesClicked,
                onSuggestedSeeAllClicked = onSeeAllSuggestedRecipesClicked,
                onCategoryClicked = { cat -> onCategoryClicked(cat, true) },
                onAdviseMeClicked = onAdviseMeClicked,
                onRecipeClicked = onRecipeClicked,
                onRecipeHeartClicked = onRecipeHeartClicked,
            )
            is RecipesUIState.CategoriesTab -> CategoriesTab(
                tab = tab,
                onArrowClicked = { cat -> onCategoryClicked(cat, false) },
            )
            // The second cookbooks page is reported as selected.
            is RecipesUIState.CookbooksTab -> CookbooksTab(
                tab = tab,
                pagerState = cookbooksPagerState,
                onClickRecipeCookBookItem = onClickRecipeCookBookItem,
                onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore,
                onTabClicked = { index: Int -> onCookbookTabClicked(index == 1) }
            )
        }
    }
}
