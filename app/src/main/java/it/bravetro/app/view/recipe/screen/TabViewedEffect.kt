package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.pager.PagerState
import it.bravetro.app.view.recipe.state.RecipesUIState

// Reports the tab on the current page, with whether the second cookbooks page is shown.
internal suspend fun tabViewedEffect(
    state: RecipesUIState,
    pagerState: PagerState,
    onTabViewed: (RecipesUIState.RecipesPagerItem, Boolean) -> Unit,
    cookbooksPagerState: PagerState,
) {
    // getOrNull means an empty pagerItems, or a current page past its end, reports nothing.
    state.pagerItems.getOrNull(pagerState.currentPage)?.let {
        onTabViewed(
            it,
            cookbooksPagerState.currentPage == 1,
        )
    }
}
