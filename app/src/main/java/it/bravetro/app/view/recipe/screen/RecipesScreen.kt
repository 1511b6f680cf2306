/*
 * Draws the recipes screen with Jetpack Compose. RecipesScreen sets up a Scaffold whose body is a
 * three-page pager, and the other functions draw the overview, categories and cookbooks contents
 * from UI state objects. The overview is built by LazyListScope extension functions. Each one
 * appends its spacer, header, content and divider items, in a fixed order, to the same lazy
 * column. The two pager states are created in RecipesScreen and shared by the floating button, the
 * page content and the tab-viewed effect, so every reader sees the same outer and inner page. User
 * actions change no state here: they leave through the callback parameters, tagged with the
 * section or tab they came from.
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
import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density
import it.bravetro.app.compose.widget.TwoOldOrangeTabs
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color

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
    // The page count is fixed at 3, whatever state.pagerItems holds. The floating button treats
    // page index 2 as the cookbooks page, so reordering pages means changing that check too.
    val recipesPager = rememberPagerState { 3 }
    // Created here, not inside the cookbooks tab, so the floating button and the tab-viewed effect
    // can read which inner tab is showing. Inner page 1 is the one treated as private.
    val cookbooksPager = rememberPagerState { 2 }
    // The top bar and snackbar host come from the caller's state. The body pager applies the
    // Scaffold padding and also consumes it as window insets, so nested content does not pad for
    // the same bars again. Tab clicks on items that are not RecipesPagerItem are dropped by the
    // safe cast.
    Scaffold(topBar = {
        BravetroTopBar(
            state = state.topBarState,
            action = onTopBarAction,
        )
    }, snackbarHost = {
        BravetroSnackBar(
            snackbarHostState = snackbarHostState,
            onRightAction = onSnackbarAction,
        )
    }, floatingActionButton = {
        // The add-cookbook button is only shown on the cookbooks page
        if (recipesPager.currentPage == 2) {
            // The inner page is read when the button is clicked, not when it is composed. On
            // cookbook page 0 the callback receives false, and on page 1 it receives true.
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
                // The icon fills the whole 50dp button and has a null contentDescription.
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
            pageContent = {
                RecipesPagerTabContent(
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
                    onClickRecipeCookBookItem = onClickRecipeCookBookItem,
                    onClickRecipeCookbookMenuItemMore = onClickRecipeCookbookMenuItemMore,
                    onCookbookTabClicked = onCookbookTabClicked,
                )(it)
            },
        )
        LaunchedEffect(recipesPager.currentPage, cookbooksPager.currentPage) {
            // The surrounding effect is keyed on both current pages. It runs on first composition
            // and again whenever either page changes: moving from cookbook page 0 to 1 restarts it
            // even though the outer page stays 2. It uses the state captured when it launched, and
            // a new state object alone does not rerun it.
            tabViewedEffect(state, recipesPager, onTabViewed, cookbooksPager)
        }
    })
}

// Lays out every available overview section in a single lazy column; sections missing from the state are skipped.
@Composable
internal fun OverviewTab(
    tab: RecipesUIState.OverviewTab,
    onChefCircleClicked: (ChefCircleUIState) -> Unit,
    onChefSaporieClicked: () -> Unit,
    onLatestSeeAllClicked: () -> Unit,
    onPopularSeeAllClicked: () -> Unit,
    onSuggestedSeeAllClicked: () -> Unit,
    onCategoryClicked: (String) -> Unit,
    onAdviseMeClicked: () -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum) -> Unit,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesViewModel.SectionWithRecipesEnum) -> Unit
) {
    // When a section is null, its spacing and divider are dropped along with it. Every recipe
    // callback is wrapped so the screen-level handler also receives the SectionWithRecipesEnum of
    // the section the tapped card sits in.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The suggested, popular, latest and go-back sections all feed the same two outer
        // callbacks, and only the enum value differs. A recipe shown in two sections therefore
        // reports a different section depending on which card was tapped.
        tab.suggestedRecipesSection?.let { section ->
            suggestedRecipesSection(
                state = section,
                onRecipeHeartClicked = { recipe ->
                    onRecipeHeartClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.SuggestedRecipes)
                },
                onRecipeClicked = { recipe ->
                    onRecipeClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.SuggestedRecipes)
                },
                onSeeAllClicked = onSuggestedSeeAllClicked
            )
        }

        // The handler receives the category id taken from the item, not its position in the row.
        tab.mostClickedCategoriesSection?.let { section ->
            mostClickedCategoriesSection(
                state = section,
                onCategoryClicked = onCategoryClicked
            )
        }

        tab.popularRecipesSection?.let { section ->
            popularRecipesSection(
                state = section,
                onRecipeHeartClicked = { recipe ->
                    onRecipeHeartClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.PopularRecipes)
                },
                onRecipeClicked = { recipe ->
                    onRecipeClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.PopularRecipes)
                },
                onSeeAllClicked = onPopularSeeAllClicked
            )
        }

        // The whole advise-me block and its arrow button both call this same handler.
        tab.adviseMeSection?.let { section ->
            adviseMeSection(
                state = section,
                onClick = onAdviseMeClicked
            )
        }

        // The arguments are positional, in the order of latestRecipesUploadedSection's parameters:
        // heart handler, then card handler, then see-all.
        tab.latestRecipesUploadedSection?.let { section ->
            latestRecipesUploadedSection(
                section,
                { recipe ->
                    onRecipeHeartClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.LatestRecipesUploaded)
                },
                { recipe ->
                    onRecipeClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.LatestRecipesUploaded)
                },
                onLatestSeeAllClicked
            )
        }

        // goBackWhereYouLeftOfSection takes the card handler before the heart handler, the reverse
        // of the other recipe sections. Swapping these two lambdas would swap the two actions
        // without any compile error.
        tab.goBackWhereYouLeftOfSection?.let { section ->
            goBackWhereYouLeftOfSection(
                section,
                { recipe ->
                    onRecipeClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.GoBackWhereYouLeftOf)
                },
                { recipe ->
                    onRecipeHeartClicked(recipe, RecipesViewModel.SectionWithRecipesEnum.GoBackWhereYouLeftOf)
                }
            )
        }

        // The per-chef handler and onChefSaporieClicked are passed through unchanged, and
        // chefSaporieSection decides how they are used.
        tab.chefSaporieSection?.let { section ->
            chefSaporieSection(
                section,
                onChefCircleClicked,
                onChefSaporieClicked
            )
        }
    }
}

/**
 * Emits a 21dp space, the header with its see-all button, a 24dp space, the card grid, a 33dp
 * space and a divider, each as its own lazy item. Each piece is composed only when it scrolls into
 * view.
 */
fun LazyListScope.suggestedRecipesSection(
    state: RecipesUIState.OverviewTab.SuggestedRecipesSection,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onSeeAllClicked: () -> Unit
) {
    overviewSpace(21.dp)
    overviewHeader(title = state.title, rightActionButtonText = state.seeAllText, onRightAction = onSeeAllClicked)
    overviewSpace(24.dp)
    recipeVerticalCardsGrid(
        state.recipes,
        onRecipeHeartClicked,
        onRecipeClicked
    )
    overviewSpace(33.dp)
    overviewDivider()
}

/**
 * Uses the same space-header-space frame as the suggested section, but with no see-all button. The
 * body is one lazy item holding a horizontal LazyRow, which can nest here because it scrolls
 * across while the outer column scrolls down.
 */
fun LazyListScope.mostClickedCategoriesSection(
    state: RecipesUIState.CategoriesCommonSection,
    onCategoryClicked: (String) -> Unit
) {
    overviewSpace(21.dp)
    overviewHeader(title = state.title)
    overviewSpace(24.dp)
    // All categories live inside this one outer item, so the column measures and recycles them as
    // a single unit. The content type keeps its composition from being reused for items of another
    // kind.
    item(contentType = OverviewContentType.Other("mostClickedCategories")) {
        val items = state.items
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Each click reads the id from the list captured in this composition. With an empty
            // list the row has no cells, but the header, spaces and divider still appear.
            items(count = items.size) { index ->
                CategoryItem(
                    item = items[index],
                    onClick = { onCategoryClicked(items[index].id) }
                )
            }
        }
    }
    // A 50dp gap below the row, larger than the bottom gaps of the recipe sections.
    overviewSpace(50.dp)
    overviewDivider()
}

/**
 * Unlike the other recipe sections, there is no spacer between the header and the carousel item,
 * which follows the header directly.
 */
fun LazyListScope.popularRecipesSection(
    state: RecipesUIState.OverviewTab.PopularRecipesSection,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onSeeAllClicked: () -> Unit
) {
    overviewSpace(33.dp)
    overviewHeader(title = state.title, rightActionButtonText = state.seeAllText, onRightAction = onSeeAllClicked)
    // The whole carousel is a single item of the outer column, so its pager state lives only while
    // this item is composed.
    item(contentType = OverviewContentType.Other("popularRecipesRow")) {
        // A single recipe gets one page; otherwise a large page count lets the pager scroll seemingly without end.
        val singlePage by remember(state.recipes) { derivedStateOf { state.recipes.size <= 1 } }
        // With 2000 pages and 5 recipes, the carousel cycles 400 times. Initial page 0 means it
        // opens on the first recipe, with nothing before it. The state is not keyed on the
        // recipes, so a new list keeps the current page index, which is then mapped onto the new
        // list by remainder.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { if (singlePage) 1 else 2000 })

        // Each page is 85% of the pager width: with 400px available, a page is 340px and the next
        // card shows in the remaining 60px.
        val pageSize = popularRecipesPageSize()
        // There is only a start inset. Together with each card's own 8.5dp side padding, it sets
        // where the first card begins.
        val contentPadding = PaddingValues(start = 7.dp)

        // A slow drag settles on the next page once it passes 30% of a page, otherwise it returns.
        // The snap takes 500ms. The curve's second control point at y 1.02 lets the motion run
        // slightly past the target before settling. One fling moves at most 15 pages from where it
        // started.
        val flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            snapPositionalThreshold = 0.3f,
            snapAnimationSpec = tween(
                durationMillis = 500,
                easing = CubicBezierEasing(0.63f, 0.3f, 0.41f, 1.02f)
            ),
            decayAnimationSpec = remember {
                // Remembered so the same decay spec is kept across recompositions. The float spec
                // is turned into the typed decay spec the fling behaviour expects.
                CoercedVelocityFloatDecayAnimationSpec().generateDecayAnimationSpec<Float>()
            },
            pagerSnapDistance = PagerSnapDistance.atMost(15)
        )

        // Pages are composed only as they come into view, so just a few of the 2000 pages exist at
        // any time.
        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSize = pageSize,
            flingBehavior = flingBehavior
        ) { page ->
            popularRecipesPage(
                state = state,
                page = page,
                pagerState = pagerState,
                onRecipeHeartClicked = onRecipeHeartClicked,
                onRecipeClicked = onRecipeClicked,
                singlePage = singlePage
            )
        }
    }
    overviewSpace(35.dp)
    overviewDivider()
}

// Each page takes most of the width, so the next card peeks in at the end.
private fun popularRecipesPageSize(): PageSize = object : PageSize {
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        (availableSpace * 0.85f).toInt()
}

// The pages loop over the recipes; a single recipe fills the whole width.
@Composable
private fun popularRecipesPage(
    state: RecipesUIState.OverviewTab.PopularRecipesSection,
    page: Int,
    pagerState: PagerState,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    singlePage: Boolean,
) {
    // Maps the page to a recipe by remainder: with 3 recipes, page 7 shows index 1.
    // coerceAtLeast(1) keeps the divisor non-zero for an empty list, where getOrNull(0) gives null
    // and the page draws nothing.
    val recipe = state.recipes.getOrNull(page % state.recipes.size.coerceAtLeast(1)) ?: return
    // Every card is 220dp tall. The 8.5dp side padding leaves a 17dp gap between neighbouring
    // cards. With a single page, the card fills its page, which is still 85% of the width.
    RecipeVerticalCard(
        recipe = recipe,
        heartClicked = { onRecipeHeartClicked(recipe) },
        cardClicked = { onRecipeClicked(recipe) },
        modifier = Modifier
            .then(if (singlePage) Modifier.fillMaxWidth() else Modifier)
            .height(220.dp)
            .padding(horizontal = 8.5.dp, vertical = 5.5.dp)
    )
}

/**
 * Side inset for every overview divider, the same 15dp the headers use.
 */
private val spacingLarge = 15.dp

/**
 * Builds one clickable lazy item: a text column, with a decorative image and a divider drawn over
 * it inside the same Box.
 */
private fun LazyListScope.adviseMeSection(
    state: RecipesUIState.OverviewTab.AdviseMeSection,
    onClick: () -> Unit,
) {
    overviewSpace(36.dp)
    this.item(contentType = OverviewContentType.Other("adviseMeSection")) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Kotlin's uppercase() does not depend on the device locale, so the small title is
                // capitalised the same way in every language setting.
                BravetroText(
                    text = state.smallTitle.uppercase(),
                    modifier = Modifier.padding(start = 15.dp),
                    style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft
                )
                // A 5dp gap, then a 19 by 2dp orange accent bar under the small title.
                Spacer(modifier = Modifier.size(5.dp))
                Box(
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .size(width = 19.dp, height = 2.dp)
                        .background(BravetroColor.primary_orange)
                )
                Spacer(modifier = Modifier.size(20.dp))
                BravetroText(
                    text = state.bigTitle,
                    modifier = Modifier.padding(start = 15.dp),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
                )
                // The description is limited to 60% of the width, leaving the right side to the
                // decorative image. minLines 2 keeps the block the same height when the
                // description fits on one line.
                BravetroText(
                    text = state.description,
                    modifier = Modifier
                        .fillMaxWidth(.60f)
                        .padding(start = 15.dp),
                    minLines = 2,
                    style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft
                )
                Spacer(modifier = Modifier.size(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.dettaglio_icone),
                        contentDescription = null,
                    )
                    // The weighted spacer pushes the arrow button to the far end, and its 40dp
                    // height sets the row's minimum height.
                    Spacer(modifier = Modifier
                        .height(40.dp)
                        .weight(1f))
                    BravetroIconButton(resId = R.drawable.ic_go_to_orange, onClick = onClick)
                }
            }
            // Drawn after the column, so it sits on top of it. It is anchored to the top end, 45dp
            // down and 62dp in from the edge.
            Image(
                painter = painterResource(id = R.drawable.dettagli_icone_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 45.dp, end = 62.dp)
                    .align(Alignment.TopEnd)
            )
            // Aligned to the bottom of the Box, so it overlaps the last row instead of adding
            // height. It is inset 45dp at the start and 15dp at the end.
            BravetroHorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 45.dp, end = 15.dp)
            )
        }
    }
}

/**
 * Uses the same header and grid frame as the suggested section, with 33, 25 and 40dp gaps. Its
 * cards come from state.row.
 */
private fun LazyListScope.latestRecipesUploadedSection(
    state: RecipesUIState.OverviewTab.LatestRecipesUploadedSection,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onSeeAllClicked: () -> Unit,
) {
    overviewSpace(33.dp)
    overviewHeader(
        title = state.title,
        rightActionButtonText = state.seeAllText,
        onRightAction = onSeeAllClicked
    )
    overviewSpace(25.dp)
    recipeVerticalCardsGrid(
        state.row,
        onRecipeHeartClicked,
        onRecipeClicked
    )
    overviewSpace(40.dp)
    overviewDivider()
}

/**
 * Has a header with no see-all action and one lazy item per recent recipe. All of them share one
 * content type, so compositions are reused between them.
 */
private fun LazyListScope.goBackWhereYouLeftOfSection(
    state: RecipesUIState.OverviewTab.GoBackWhereYouLeftOfSection,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
) {
    overviewSpace(33.dp)
    overviewHeader(title = state.title)
    overviewSpace(25.dp)
    // No key is given, so items are tracked by position. Inside each item, remember keyed on the
    // handler and the recipe gives RecentRecipeCard the same lambda instances until either of them
    // changes.
    items(
        items = state.recipes,
        contentType = { _ -> OverviewContentType.GoBackWhereYouLeftRecipe },
        itemContent = { recipe ->
            RecentRecipeCard(
                recipe = recipe,
                heartClicked = remember(onRecipeHeartClicked, recipe) {
                    { onRecipeHeartClicked(recipe) }
                },
                cardClicked = remember(onRecipeClicked, recipe) {
                    { onRecipeClicked(recipe) }
                },
            )
        },
    )
    overviewSpace(40.dp)
    overviewDivider()
}

/**
 * The title takes all the width left over. The right button exists only when its text is non-null.
 */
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
                // With null text nothing is drawn and onRightAction is never called, so callers
                // without a button can rely on the no-op default.
                rightActionButtonText?.let {
                    // A minimum size of 48 by 48dp keeps the touch target that large even for a
                    // short label.
                    BravetroButton.Text(
                        text = rightActionButtonText,
                        modifier = Modifier.sizeIn(
                            minWidth = 48.dp,
                            minHeight = 48.dp,
                        ),
                        onClick = onRightAction,
                        textColorEnabled = BravetroColor.grey_scale_primary,
                    )
                }
            }
        },
    )
}

/**
 * Each call adds a separate divider item, inset by spacingLarge on both sides.
 */
fun LazyListScope.overviewDivider() {
    item(
        contentType = OverviewContentType.Divider,
        content = {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = spacingLarge),
                color = BravetroColor.grey_scale_primary,
            )
        },
    )
}

/**
 * size sets both width and height to the amount. Inside the column, only the height affects the
 * gap.
 */
fun LazyListScope.overviewSpace(
    amount: Dp,
) {
    item(
        contentType = OverviewContentType.Space,
    ) {
        Spacer(modifier = Modifier.size(size = amount))
    }
}

@Composable
internal fun CategoriesTab(
    tab: RecipesUIState.CategoriesTab,
    onArrowClicked: (String) -> Unit,
) {
    // Invalid draws nothing. Error shows CommonPlaceholder, using the Error content itself as the
    // placeholder state. Filled shows the grid. The placeholder scrolls vertically when it is
    // taller than the page.
    when (val content = tab.content) {
        is RecipesUIState.CategoriesTab.Content.Invalid -> {}
        is RecipesUIState.CategoriesTab.Content.Error -> {
            CommonPlaceholder(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                state = content as CommonPlaceholderUIState,
            )
        }

        is RecipesUIState.CategoriesTab.Content.Filled -> CategoriesFilledContent(
            filled = content,
            onCategoryClicked = onArrowClicked,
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

@Composable
private fun CategoriesFilledContent(
    filled: RecipesUIState.CategoriesTab.Content.Filled,
    onCategoryClicked: (String) -> Unit,
) {
    // Three fixed columns with 25dp between rows. The content padding adds 15dp at the sides and
    // 30dp at the top and bottom of the scrolled content.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 30.dp),
    ) {
        // The most-visited section comes before the full list, and either one is skipped when
        // null.
        filled.mostVisitedSection?.let { categoriesSection(it, onCategoryClicked) }
        filled.allSection?.let { categoriesSection(it, onCategoryClicked) }
    }
}

// A full-width title row followed by one grid cell per category.
private fun LazyGridScope.categoriesSection(
    section: RecipesUIState.CategoriesCommonSection,
    onCategoryClicked: (String) -> Unit,
) {
    // The span must equal the grid's column count so the title fills a whole row. With 7
    // categories, a section takes a title row plus rows of 3, 3 and 1.
    item(span = { GridItemSpan(3) }) {
        BravetroText(
            text = section.title,
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
        )
    }
    // One cell per category, with no keys, so cells are tracked by position.
    items(section.items) { item ->
        CategoryItem(item, { onCategoryClicked(item.id) })
    }
}

@Composable
private fun CategoryItem(item: RecipesUIState.CategoriesCommonSection.Item, onClick: () -> Unit) {
    // The 110dp minimum height gives every cell at least the same height, whether its label takes
    // one line or two.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .heightIn(min = 110.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here. The shadow, with clip false, is drawn first, then the white
        // circle, and the clip applies only to the content inside, so the shadow stays visible
        // outside the circle.
        Box(
            modifier = Modifier
                .size(65.dp)
                .shadow(3.dp, shape = CircleShape, clip = false)
                .background(BravetroColor.neutral_white, shape = CircleShape)
                .clip(shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // A 40dp image centred in the 65dp circle, scaled to fill its width.
            BravetroAsyncImage(
                model = item.url,
                contentDescription = item.text,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(modifier = Modifier.size(7.dp))
        // The padding sits outside the 79dp width, so the cell's label area is 85dp wide in total.
        // Text past two lines ends in an ellipsis.
        BravetroText(
            text = item.text,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .width(79.dp)
                .wrapContentHeight(),
            softWrap = true,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = BravetroTextStyle.captionFootnoteBoldBlack13ptCenterLine15,
            textAlign = TextAlign.Center,
        )
    }
}

// Cookbook tab: a pager with the favorite and your-recipes inner tabs.
@Composable
fun CookbooksTab(
    tab: RecipesUIState.CookbooksTab,
    pagerState: PagerState,
    onClickRecipeCookBookItem: (String) -> Unit,
    onClickRecipeCookbookMenuItemMore: (String) -> Unit,
    onTabClicked: (Int) -> Unit,
) {
    // The custom tab row gets the same pagerItems and pagerState as the pager, so tabs and pages
    // always agree. A tab click reports an index. A page that is neither FavoriteTab nor YourTab
    // draws nothing.
    BravetroPager(
        pagerItems = tab.pagerItems,
        pagerState = pagerState,
        modifier = Modifier.fillMaxSize(),
        tabs = {
            TwoOldOrangeTabs(
                pagerItems = tab.pagerItems,
                pagerState = pagerState,
                onTabClick = onTabClicked,
            )
        },
        pageContent = { page ->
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

/**
 * The favourite and your tabs differ only in their state type. Both pass their content to the same
 * inner renderer.
 */
@Composable
private fun FavoriteTab(
    tab: RecipesUIState.CookbooksTab.FavoriteTab,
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
    // Invalid draws nothing, Empty shows a placeholder, and Filled shows the cookbook list.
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
    // The Empty content is passed as the placeholder state. The 30dp padding is applied before
    // verticalScroll, so it stays outside the scrolling area.
    CommonPlaceholder(
        state = empty,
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
    // Created once for this composable and shared by every cookbook card and all four of its
    // collage images.
    val fallbackPainter = remember {
        FallbackPainter()
    }
    // The content lambda is remembered on the filled state and both callbacks, so the LazyColumn
    // receives the same lambda while they are unchanged. The painter needs no key because it never
    // changes after it is remembered.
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
                // Each card passes its own cookbook id to both callbacks. No key is given, so
                // cards are tracked by position.
                items(filled.items) { cookbook ->
                    CookbookItem(
                        item = cookbook,
                        itemFallbackImage = fallbackPainter,
                        onClick = { onClickRecipeCookBookItem(cookbook.id) },
                        onCookbookMenuClick = { onClickRecipeCookbookMenuItemMore(cookbook.id) }
                    )
                }
            }
        }
    )
}

// Card for a cookbook: title, image collage with an optional "+N" badge, and an options button.
@Composable
internal fun CookbookItem(
    item: RecipesUIState.CookbooksTab.Content.Filled.Item,
    itemFallbackImage: FallbackPainter,
    onClick: () -> Unit,
    onCookbookMenuClick: () -> Unit
) {
    // The whole white card is clickable, while the options button inside it has its own handler.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            // minLines and maxLines are both 3, so every title takes exactly three lines of
            // height, and longer titles end in an ellipsis.
            BravetroText(
                modifier = Modifier.weight(1f),
                text = item.title,
                style = BravetroTextStyle.titleTitleBold28Pt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3
            )
            Spacer(modifier = Modifier.width(15.dp))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Leave room for the badge in the bottom-end corner
                ImagesCollage(
                    item.collage,
                    itemFallbackImage,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(end = 15.dp, bottom = 10.dp)
                )
                // The collage is 109dp square, plus 15dp end and 10dp bottom padding, so the Box
                // is 124 by 119dp. The 30dp badge in its bottom-end corner overlaps the collage by
                // 15dp across and 20dp down. It appears only when plusLabel is non-null.
                item.plusLabel?.let { label ->
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.BottomEnd)
                    ) {
                        // The circle drawable fills the badge, and the label is centred on top of
                        // it.
                        Image(
                            painter = painterResource(id = R.drawable.cerchio),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                        )
                        BravetroText(
                            modifier = Modifier.align(Alignment.Center),
                            text = label,
                            style = BravetroTextStyle.captionFootnoteBoldBlack12Pt
                        )
                    }
                }
            }
            // The options button has its content description from a string resource and calls the
            // id-bound menu handler.
            BravetroIconButton(
                resId = R.drawable.ic_more_grey,
                contentDescription = stringResource(R.string.alt_text_cookbook_options),
                onClick = onCookbookMenuClick
            )
        }
    }
}

// Collage drawn for a cookbook item: four images laid out in two rows inside a column,
// each with its own rounded corner.
@Composable
private fun ImagesCollage(
    collage: RecipesUIState.CookbooksTab.Content.Filled.Item.ImagesCollage,
    painter: FallbackPainter,
    modifier: Modifier
) {
    // Two rows of two 54dp images with 1dp gaps make a 109dp square (54 + 1 + 54).
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each image rounds only its outer corner, so the four together read as one square
            // with 5dp corners. The shared painter is shown while an image loads and when it
            // fails.
            BravetroAsyncImage(
                model = collage.imageUrl1,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(topStart = 5.dp)),
                placeholder = painter,
                error = painter
            )
            BravetroAsyncImage(
                model = collage.imageUrl2,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(topEnd = 5.dp)),
                placeholder = painter,
                error = painter
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The bottom row repeats the top row's sizes, rounding only the bottom-start and
            // bottom-end corners.
            BravetroAsyncImage(
                model = collage.imageUrl3,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(bottomStart = 5.dp)),
                placeholder = painter,
                error = painter
            )
            BravetroAsyncImage(
                model = collage.imageUrl4,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size = 54.dp)
                    .clip(RoundedCornerShape(bottomEnd = 5.dp)),
                placeholder = painter,
                error = painter
            )
        }
    }
}
