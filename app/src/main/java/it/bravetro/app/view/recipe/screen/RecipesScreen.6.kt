package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.TwoOldOrangeTabs
import it.bravetro.app.view.recipe.state.RecipesUIState

// Cookbook tab: a pager with the favorite and your-recipes inner tabs.
@Composable
private fun CookbooksTab(
    tab: RecipesUIState.CookbooksTab,
    pagerState: PagerState,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit,
    onTabClicked: (Int) -> Unit,
) {
    BravetroPager(
        items = tab.pagerItems,
        pagerState = pagerState,
        contentModifier = Modifier.fillMaxSize(),
        header = {
            TwoOldOrangeTabs(
                items = tab.pagerItems,
                pagerState = pagerState,
                tabClicked = onTabClicked,
            )
        },
        content = { page ->
            when (page) {
                is RecipesUIState.CookbooksTab.FavoriteTab -> FavoriteTab(
                    tab = page,
                    onClickRecipeCookBookItem = onClickRecipeCookBookItem,
                    onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
                )
                is RecipesUIState.CookbooksTab.YourTab -> YourTab(
                    tab = page,
                    onClickRecipeCookBookItem = onClickRecipeCookBookItem,
                    onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
                )
            }
        }
    )
}

@Composable
private fun FavoriteTab(
    tab: RecipesUIState.CookbooksTab.FavoriteTab,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit
) {
    // Both inner tabs render through the same content function, so they differ only in their data.
    CookbooksInnerTabContent(
        content = tab.content,
        onClickRecipeCookBookItem = onClickRecipeCookBookItem,
        onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
    )
}

@Composable
private fun YourTab(
    tab: RecipesUIState.CookbooksTab.YourTab,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit
) {
    CookbooksInnerTabContent(
        content = tab.content,
        onClickRecipeCookBookItem = onClickRecipeCookBookItem,
        onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
    )
}

@Composable
private fun CookbooksInnerTabContent(
    content: RecipesUIState.CookbooksTab.Content,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit
) {
    // Invalid draws nothing, so the page stays blank.
    when (content) {
        is RecipesUIState.CookbooksTab.Content.Invalid -> Unit
        is RecipesUIState.CookbooksTab.Content.Empty -> CookbooksInnerTabContentEmpty(
            empty = content
        )
        is RecipesUIState.CookbooksTab.Content.Filled -> CookbooksInnerTabContentFilled(
            filled = content,
            onClickRecipeCookBookItem = onClickRecipeCookBookItem,
            onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
        )
    }
}

@Composable
private fun CookbooksInnerTabContentEmpty(
    empty: RecipesUIState.CookbooksTab.Content.Empty
) {
    // Padding sits outside the scroll area, so the 30 dp margins stay fixed while the placeholder
    // scrolls when it is taller than the page.
    CommonPlaceholder(
        item = empty,
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 30.dp)
            .verticalScroll(rememberScrollState())
    )
}

@Composable
private fun CookbooksInnerTabContentFilled(
    filled: RecipesUIState.CookbooksTab.Content.Filled,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit
) {
    // One painter is created per composition of this list and shared by every item, rather than
    // one per row.
    val fallbackPainter = remember {
        FallbackPainter()
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        contentPadding = PaddingValues(15.dp),
        content = remember<LazyListScope.() -> Unit>(
            filled,
            onClickRecipeCookBookItem,
            onClickRecipeCookbookMenuItemMore
        ) {
            {
                // No key is passed, so rows are tracked by their position in filled.items.
                items(filled.items) { cookbook ->
                    FilledItem(
                        cookbook = cookbook,
                        fallbackPainter = fallbackPainter,
                        onClickRecipeCookBookItem = onClickRecipeCookBookItem,
                        onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore
                    )
                }
            }
        }
    )
}
