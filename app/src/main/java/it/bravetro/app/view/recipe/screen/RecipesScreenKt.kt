/*
 * Adds recipe overview sections to a lazy list: a two-column grid of recipe cards, and a chef
 * section framed by vertical spacing. Each function emits list entries directly, so callers run
 * them inside a lazy list builder in the order the screen should show them. Card clicks go back
 * through the supplied callbacks with the clicked card's state.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipesUIState

// Two recipe cards per row; a missing right card leaves an equally sized empty slot.
fun LazyListScope.recipeVerticalCardsGrid(
    rows: List<Pair<RecipesUIState.OverviewTab.OverviewRecipeCardUIState, RecipesUIState.OverviewTab.OverviewRecipeCardUIState?>>,
    onRecipeHeartClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
    onRecipeClicked: (RecipesUIState.OverviewTab.OverviewRecipeCardUIState) -> Unit,
) {
    // One lazy item is emitted per pair, not per card, so rows.size sets the count. With a null
    // key, items are identified by position, and the shared content type lets Compose reuse row
    // layouts.
    items(
        count = rows.size,
        key = null,
        contentType = { OverviewContentType.VerticalRecipeGridRow },
    ) { rowIndex ->
        val (leftCard, rightCard) = rows[rowIndex]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Every slot takes weight 1f, so each gets half the row width left after the 7.dp row
            // padding. For example, a 360.dp row leaves 346.dp, or 173.dp per slot before its own
            // 8.5.dp side padding.
            RecipeVerticalCard(
                recipe = leftCard,
                heartClicked = { onRecipeHeartClicked(leftCard) },
                cardClicked = { onRecipeClicked(leftCard) },
                modifier = Modifier
                    .weight(1f)
                    .height(220.dp)
                    .padding(horizontal = 8.5.dp, vertical = 5.5.dp)
            )

            if (rightCard != null) {
                RecipeVerticalCard(
                    recipe = rightCard,
                    heartClicked = { onRecipeHeartClicked(rightCard) },
                    cardClicked = { onRecipeClicked(rightCard) },
                    modifier = Modifier
                        .weight(1f)
                        .height(220.dp)
                        .padding(horizontal = 8.5.dp, vertical = 5.5.dp)
                )
            } else {
                // The spacer has the same weight, height and padding as a card, so a lone left
                // card keeps half the width instead of stretching across the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(220.dp)
                        .padding(horizontal = 8.5.dp, vertical = 5.5.dp)
                )
            }
        }
    }
}

// Header with "see all" action followed by a horizontal row of chef circles.
fun LazyListScope.chefSaporieSection(
    state: RecipesUIState.OverviewTab.ChefSaporieSection,
    onChefClicked: (ChefCircleUIState) -> Unit,
    onSeeAllClicked: () -> Unit,
) {
    overviewSpace(33.dp)

    overviewHeader(
        title = state.title,
        rightActionButtonText = state.seeAllText,
        onRightAction = onSeeAllClicked,
    )

    // The whole chef strip is one item of the vertical list and holds its own LazyRow, so chefs
    // scroll sideways inside it.
    item(
        key = null,
        contentType = OverviewContentType.Other("chefCircles")
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            items(
                state.chefs.size,
            ) { index ->
                val chefState = state.chefs[index]
                // onChefClicked is passed as is, so ChefCircle decides which state it reports when
                // clicked.
                ChefCircle(
                    state = chefState,
                    onClick = onChefClicked,
                )
            }
        }
    }

    overviewSpace(33.dp)
}
