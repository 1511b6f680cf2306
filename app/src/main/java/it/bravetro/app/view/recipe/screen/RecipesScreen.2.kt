package it.bravetro.app.view.recipe.screen

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.CoercedVelocityFloatDecayAnimationSpec
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState
import it.bravetro.app.view.recipe.viewmodel.RecipesViewModel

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
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Sections appear top to bottom in the order of these blocks. Each recipe callback is
        // tagged with its section so the shared handlers can tell where the card came from.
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

        tab.adviseMeSection?.let { section ->
            adviseMeSection(
                state = section,
                onClick = onAdviseMeClicked
            )
        }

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

        // Unlike the sections above, this call takes the click callback before the heart callback,
        // so the positional order of the two lambdas matters.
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
 * Each section emits a top spacer, header, spacer, content, bottom spacer and a closing divider,
 * so consecutive sections are always separated by a divider.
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

fun LazyListScope.mostClickedCategoriesSection(
    state: RecipesUIState.CategoriesCommonSection,
    onCategoryClicked: (String) -> Unit
) {
    overviewSpace(21.dp)
    overviewHeader(title = state.title)
    overviewSpace(24.dp)
    item(contentType = OverviewContentType.Other("mostClickedCategories")) {
        val items = state.items
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Rows are looked up by index from the captured list; an empty list renders an empty
            // row.
            items(count = items.size) { index ->
                mostClickedCategoryItem(
                    item = items[index],
                    onCategoryClicked = onCategoryClicked
                )
            }
        }
    }
    overviewSpace(50.dp)
    overviewDivider()
}

fun LazyListScope.popularRecipesSection(
    state: RecipesUIState.OverviewTab.PopularRecipesSection,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onSeeAllClicked: () -> Unit
) {
    // This section opens with a larger top gap and has no spacer between the header and the pager,
    // unlike the other recipe sections.
    overviewSpace(33.dp)
    overviewHeader(title = state.title, rightActionButtonText = state.seeAllText, onRightAction = onSeeAllClicked)
    // A distinct content type keeps the lazy column from reusing this pager item's composition for
    // items of another kind.
    item(contentType = OverviewContentType.Other("popularRecipesRow")) {
        // A single recipe gets one page; otherwise a large page count lets the pager scroll seemingly without end.
        val singlePage by remember { derivedStateOf { state.recipes.size <= 1 } }
        // With two or more recipes the pager offers 2000 pages starting at page 0, so it can only
        // be scrolled forward from the start.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { if (singlePage) 1 else 2000 })

        val pageSize = popularRecipesPageSize()
        val contentPadding = PaddingValues(start = 7.dp)

        // Releasing a drag past 30% of a page snaps to the next page, and a single fling travels
        // at most 15 pages.
        val flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            snapPositionalThreshold = 0.3f,
            snapAnimationSpec = tween(
                durationMillis = 500,
                easing = CubicBezierEasing(0.63f, 0.3f, 0.41f, 1.02f)
            ),
            decayAnimationSpec = remember {
                // Remembered so the fling behaviour gets the same decay spec instance on every
                // recomposition instead of a new one each time.
                CoercedVelocityFloatDecayAnimationSpec().generateDecayAnimationSpec<Float>()
            },
            pagerSnapDistance = PagerSnapDistance.atMost(15)
        )

        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSize = pageSize,
            flingBehavior = flingBehavior
        ) { page ->
            popularRecipesPage(
                state = state,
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
