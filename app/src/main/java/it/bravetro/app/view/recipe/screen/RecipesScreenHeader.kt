/*
 * Builds the recipes screen header and its two-column overview grid. HeaderAppBar is called on a
 * tab selection value: that value decides which chip is highlighted, and chip taps only report a
 * tab through tabClicked, so the caller owns which tab is selected. The title's measured height is
 * kept in remembered state, and pillHeight is derived from it. RecipesOverviewTabGrid wraps the
 * grid in pull-to-refresh, and the grid's content state picks which helper fills it. The same
 * refresh callback serves both the pull gesture and the retry on the error content.
 */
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
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import it.bravetro.app.compose.widget.CoercedVelocityFloatDecayAnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.widget.BravetroButton
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import it.bravetro.app.compose.widget.BravetroAsyncImage
import androidx.compose.foundation.pager.PagerState
import it.bravetro.app.compose.widget.TwoOldOrangeTabs
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color

// Header and overview grid of the recipes screen, kept apart from RecipesScreen.kt: they are
// unused there and use a header/grid UI state (RecipesTabSelection, ContentState) this project lacks.

@Composable
private fun RecipesTabSelection.HeaderAppBar(
    modifier: Modifier = Modifier,
    yourFavouriteButtonClicked: () -> Unit,
    tabClicked: (RecipesTabSelection) -> Unit,
    headerText: String,
) {
    val titleStyle = BravetroTextStyle.titleTitleBoldBlack40ptLeft
    // lineHeight is added to the measured title height to give pillHeight, so changing Dimens.dybA
    // changes that derived size as well.
    val lineHeight = Dimens.dybA.dp
    // Starts at Dimens.dybB until the title's first text layout reports its real height.
    var height by remember {
        mutableStateOf(Dimens.dybB.dp)
    }
    // Keyed on height, so pillHeight is recomputed whenever onTextLayout stores a new title
    // height. It is the title height plus one line height.
    val pillHeight by remember(height) {
        // For example, a title measured at 88 with a line height of 12 gives a pillHeight of 100
        // dp; the sum is done on the raw float values and wrapped back into Dp.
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
        // This top padding applies only to the title, not to the spacer or the chip row below it.
        val titleTopPadding = Dimens.dybC.dp
        // onTextLayout runs on every text layout pass, so a title that wraps differently at a new
        // width writes a new height, and pillHeight is recomputed from it; traversal index 0 makes
        // screen readers reach the title first.
        BravetroText(modifier = Modifier
            .focusRestorer()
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
                .focusRestorer()
                .semantics { traversalIndex = 1f })
        // FlowRow wraps the chips onto further lines when they don't fit in one row, using the
        // same dybI gap on both axes; as a traversal group with index 2, the chips are read
        // together after the title and the spacer.
        FlowRow(
            modifier = Modifier
                .semantics { isTraversalGroup = true; traversalIndex = 2f },
            horizontalArrangement = Arrangement.spacedBy(Dimens.dybI.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.dybI.dp),
        ) {
            // The highlight follows the receiver only; tapping passes RECIPES_FOR_YOU to
            // tabClicked and changes nothing here, so the highlight moves only when the caller
            // recomposes the header with a new receiver.
            HeaderChip(
                modifier = Modifier,
                isSelected = this@HeaderAppBar == RECIPES_FOR_YOU,
                labelText = stringResource(R.string.bravetro_recipes_recipes_for_you_tab_title),
                onClick = { tabClicked(RECIPES_FOR_YOU) },
            )
            // Same pattern as the chip above: at most one of these two chips is selected, and
            // neither is when the receiver is some other value.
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

/**
 * Forwards card taps and pull-to-refresh to the caller. The grid state defaults to
 * rememberLazyGridState, so scroll position survives recomposition, while a caller can pass its
 * own state to keep or control it. The modifier goes to the inner bounded layout, not the outer
 * box.
 */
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
    // This box always fills the available size whatever modifier the caller passes, so the refresh
    // area covers the whole slot.
    Box(modifier = Modifier.fillMaxSize()) {
        // isRefreshing drives the refresh indicator, and onRefresh is invoked when the user pulls
        // down far enough.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh
        ) {
            // The caller's modifier is applied here, inside the refresh box, so padding or size
            // limits from the caller do not shrink the pull area.
            BravetroLayout.Bounded(modifier = modifier) {
                // Two fixed columns with a 3 dp horizontal gap and no content padding; no vertical
                // arrangement is set, so rows sit directly against each other. The content lambda
                // runs in LazyGridScope, which is why the branches call helpers that add grid
                // items.
                LazyVerticalGrid(
                    modifier = Modifier.fillMaxSize(),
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

                            // The empty content gets no callbacks, so from this state the only way
                            // to reload is the pull-to-refresh gesture.
                            ContentState.EMPTY -> emptyOverview()
                            // Only the FILLED branch receives the card callbacks; click and heart
                            // taps are forwarded unchanged, with no section information added
                            // here.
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
