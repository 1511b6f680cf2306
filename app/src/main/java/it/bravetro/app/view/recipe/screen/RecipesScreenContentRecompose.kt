/*
 * Stores every argument of one recipesScreenBody call so that the same call can be made again
 * through the (Composer, Int) -> Unit shape. The changed and defaults values are fixed when the
 * object is built. The composer and the Int come fresh from each invoke. No field is read or
 * altered apart from being forwarded, so each rerun sees exactly the state and callbacks captured
 * at construction.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel
import it.bravetro.app.view.widget.toolbar.CustomToolbar

// Re-runs the recipes screen body with the captured arguments and composition flags.
internal class RecipesScreenContentRecompose(
    private val state: RecipesUIState,
    private val snackbarHostState: SnackbarHostState,
    private val toolbarAction: CustomToolbar.ToolbarAction,
    private val onCategoryClicked: (String, Boolean) -> Unit,
    private val onChefClicked: (ChefCircleUIState) -> Unit,
    private val onCookbookTabClicked: (Boolean) -> Unit,
    private val onCookbookItemClicked: (String) -> Unit,
    private val onSeeAllChefsClicked: () -> Unit,
    private val onSeeAllLatestRecipesUploadedClicked: () -> Unit,
    private val onSeeAllPopularRecipesClicked: () -> Unit,
    private val onSeeAllSuggestedRecipesClicked: () -> Unit,
    private val onAdviseMeClicked: () -> Unit,
    private val onRecipeClicked: (
        RecipesUIState.OverviewTab.OverviewRecipeCardUIState,
        RecipesViewModel.SectionWithRecipesEnum,
    ) -> Unit,
    private val onRecipeHeartClicked: (
        RecipesUIState.OverviewTab.OverviewRecipeCardUIState,
        RecipesViewModel.SectionWithRecipesEnum,
    ) -> Unit,
    private val onCookbookMenuItemMore: (String) -> Unit,
    private val onTabViewed: (RecipesUIState.RecipesPagerItem, Boolean) -> Unit,
    private val onRecipeSearch: (String) -> Unit,
    private val onFilterChanged: (String) -> Unit,
    private val onToolbarMenuClicked: (CustomToolbar.ToolbarAction) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The arguments must stay in recipesScreenBody's parameter order. Several neighbours share a
     * type: the four () -> Unit see-all callbacks, the two card callbacks, and the (String) ->
     * Unit ones. A swap among them would still compile but would wire the wrong handler, for
     * example sending a popular-recipes click to the suggested-recipes action. The Int received
     * here goes last, after the composer, unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        recipesScreenBody(
            state,
            snackbarHostState,
            toolbarAction,
            onCategoryClicked,
            onChefClicked,
            onCookbookTabClicked,
            onCookbookItemClicked,
            onSeeAllChefsClicked,
            onSeeAllLatestRecipesUploadedClicked,
            onSeeAllPopularRecipesClicked,
            onSeeAllSuggestedRecipesClicked,
            onAdviseMeClicked,
            onRecipeClicked,
            onRecipeHeartClicked,
            onCookbookMenuItemMore,
            onTabViewed,
            onRecipeSearch,
            onFilterChanged,
            onToolbarMenuClicked,
            changed,
            defaults,
            composer,
            force,
        )
    }
}
