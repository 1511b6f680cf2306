package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipesUIState

@Composable
private fun RecipesTabSelection.HeaderAppBar(
    modifier: Modifier = Modifier,
    yourFavouriteButtonClicked: () -> Unit,
    tabClicked: (RecipesTabSelection) -> Unit,
    headerText: String,
) {
    val titleStyle = BravetroTextStyle.titleTitleBoldBlack40PtLeft
    val lineHeight = Dimens.dybA.dp
    // Starts at Dimens.dybB until the title's first text layout reports its real height.
    var height by remember {
        mutableStateOf(Dimens.dybB.dp)
    }
    // Keyed on height, so pillHeight is recomputed whenever onTextLayout stores a new title
    // height. It is the title height plus one line height.
    val pillHeight by remember(height) {
        derivedStateOf {
            (height.value + lineHeight.value).dp
        }
    }

    // Consuming the navigation-bar insets stops nested content from applying that bottom inset
    // again.
    BravetroLayout.Bounded(
        modifier = modifier
            .focusGroup()
            .consumeWindowInsets(WindowInsets.navigationBars)
            .semantics { isContainer = true },
        safeArea = true,
        paddingValues = PaddingValues(bottom = Dimens.dybH.dp),
    ) {
        val titleTopPadding = Dimens.dybC.dp
        BravetroText(modifier = Modifier
            .focusProperties { focusRestorer() }
            .semantics { traversalIndex = 0f }
            .padding(top = titleTopPadding),
            text = headerText,
            style = titleStyle,
            onTextLayout = { result ->
                height = result.size.height.dp
            })
        // The weight takes the leftover space between the title and the chips, which pushes the
        // chip row to the bottom of the header.
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(bottom = 2.dp)
                .focusProperties { focusRestorer() }
                .semantics { traversalIndex = 1f })
        FlowRow(
            modifier = Modifier
                .semantics { isTraversalGroup = true; traversalIndex = 2f },
            horizontalArrangement = Arrangement.spacedBy(Dimens.dybI.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.dybI.dp),
        ) {
            HeaderChip(
                modifier = Modifier,
                isSelected = this@HeaderAppBar == RECIPES_FOR_YOU,
                labelText = stringResource(R.string.bravetro_recipes_recipes_for_you_tab_title),
                onClick = { tabClicked(RECIPES_FOR_YOU) },
            )
            HeaderChip(
                modifier = Modifier,
                isSelected = this@HeaderAppBar == CATEGORIES,
                labelText = stringResource(R.string.bravetro_recipes_categories_tab_title),
                onClick = { tabClicked(CATEGORIES) },
            )
            // This chip is never marked selected. It calls a separate callback instead of
            // switching the tab through tabClicked.
            HeaderChip(
                modifier = Modifier,
                labelText = stringResource(R.string.bravetro_recipes_your_favourites_tab_title),
                onClick = yourFavouriteButtonClicked,
            )
        }
    }
}

@Composable
private fun RecipesOverviewTabGrid(
    recipesUIState: RecipesUIState.OverviewTab,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
) {
    Box(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            BravetroLayout.Bounded(modifier = modifier) {
                LazyVerticalGrid(
                    modifier = modifier.fillMaxSize(),
                    state = state,
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    content = {
                        when (recipesUIState.content) {
                            // Callers must never pass an INVALID overview state: rendering it
                            // throws and crashes the composition.
                            ContentState.INVALID ->
                                throw IllegalStateException("Invalid overview state")

                            // Retry reuses the pull-to-refresh callback, and the refreshing flag
                            // doubles as the loading state of the error content.
                            ContentState.ERROR -> errorOverview(
                                recipesUIState = recipesUIState,
                                loadingRecipes = isRefreshing,
                                onRetry = onRefresh,
                            )

                            ContentState.EMPTY -> emptyOverview()
                            ContentState.FILLED -> populatedOverview(
                                recipesUIState = recipesUIState,
                                onRecipeClicked = onRecipeClicked,
                                onRecipeHeartClicked = onRecipeHeartClicked,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * The section is a 33dp gap, header, 25dp gap, the recipe cards, a 40dp gap and a divider. Every
 * piece is its own lazy item with a content type so compositions can be reused.
 */
private fun LazyListScope.goBackWhereYouLeftOfSection(
    state: RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
) {
    overviewSpace(33.dp)
    overviewHeader(title = state.title)
    overviewSpace(25.dp)
    items(
        items = state.recipes,
        contentType = { _ -> OverviewContentType.GoBackWhereYouLeftRecipe },
        itemContent = { recipe ->
            RecentRecipeCard(
                state = recipe,
                onHeartClicked = remember(onRecipeHeartClicked, recipe) {
                    { onRecipeHeartClicked(recipe) }
                },
                onRecipeClicked = remember(onRecipeClicked, recipe) {
                    { onRecipeClicked(recipe) }
                },
            )
        },
    )
    overviewSpace(40.dp)
    overviewDivider()
}

fun LazyListScope.overviewHeader(
    title: String,
    rightActionButtonText: String? = null,
    onRightAction: () -> Unit = { },
) {
    item(
        contentType = OverviewContentType.Header,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                BravetroText(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
                )
                // The action button is added only when its text is non-null. Otherwise the title
                // takes the whole row through its weight.
                rightActionButtonText?.let {
                    BravetroButton.Text(
                        text = rightActionButtonText,
                        modifier = Modifier.sizeIn(
                            minWidth = 48.dp,
                            minHeight = 48.dp,
                        ),
                        onClick = onRightAction,
                        color = BravetroColor.grey_scale_primary_0d7,
                    )
                }
            }
        },
    )
}

fun LazyListScope.overviewDivider() {
    item(
        contentType = OverviewContentType.Divider,
        content = {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = spacingLarge),
                color = BravetroColor.grey_scale_primary_3d9,
            )
        },
    )
}

fun LazyListScope.overviewSpace(
    amount: Dp,
) {
    item(
        contentType = OverviewContentType.Space,
    ) {
        // The same amount is used for width and height. In a vertical list the height is what sets
        // the gap.
        Spacer(modifier = Modifier.size(size = amount))
    }
}

@Composable
internal fun CategoriesTab(
    tab: RecipesUIState.CategoriesTab,
    onArrowClicked: (String) -> Unit,
) {
    // An invalid categories state draws nothing here, unlike the overview grid, which throws on
    // INVALID.
    when (val content = tab.content) {
        is RecipesUIState.CategoriesTab.Content.Invalid -> {}
        is RecipesUIState.CategoriesTab.Content.Error -> {
            // The cast requires the Error content to also be a CommonPlaceholderUIState, otherwise
            // it throws ClassCastException. Vertical scrolling keeps the placeholder reachable
            // when it is taller than the screen.
            CommonPlaceholder(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                state = content as CommonPlaceholderUIState,
            )
        }

        is RecipesUIState.CategoriesTab.Content.Filled -> CategoriesFilledContent(
            tab = content,
            onArrowClicked = onArrowClicked,
        )
    }
}


private enum class CategoriesContentType {
    CategoriesOnly,
    SimilarRecipes,
}

internal enum class YourFavouritesStatusType {
    INVALID,
    AVAILABLE,
    POTENTIALLY_AVAILABLE,
}
