/*
 * Renders the cookbook detail screen from a hoisted UI state and holds no state of its own. A
 * scaffold carries the top bar and a snackbar host, and the body is picked by the state's section:
 * a placeholder with a button when empty, or a two-column card grid when filled. Card taps and
 * heart taps go back to the caller with the card's key.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipesCookBookDetailUIState
import it.bravetro.app.view.recipe.state.RecipesCookBookDetailUIState.Section
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
internal fun RecipesCookBookDetailScreen(
    state: RecipesCookBookDetailUIState,
    snackbarHostState: SnackbarHostState,
    emptyButtonClicked: () -> Unit,
    recipeHeartClicked: (String) -> Unit,
    recipeCardClicked: (String) -> Unit,
    onSnackBarAction: (BravetroSnackBarState) -> Unit,
    onTopBarAction: CustomToolbar.ToolbarAction,
) {
    // The inner padding from the scaffold is applied to the body so its content starts below the
    // top bar.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState, action = onTopBarAction) },
        snackbarHost = { BravetroSnackBar(snackbarHostState = snackbarHostState, onRightAction = onSnackBarAction) },
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // The section is bound to a local val so each branch can use its smart-cast subtype.
            // An Invalid section draws nothing, leaving only the top bar.
            when (val currentSection = state.section) {
                is Section.Invalid -> Unit
                is Section.Empty -> EmptyPlaceholder(currentSection, emptyButtonClicked)
                is Section.Filled -> RecipesCardsGrid(
                    recipes = currentSection.recipesCards,
                    recipeHeartClicked = recipeHeartClicked,
                    recipeCardClicked = recipeCardClicked,
                )
            }
        }
    }
}

@Composable
private fun EmptyPlaceholder(empty: Section.Empty, onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With spacedBy(15.dp), this 30dp spacer puts the placeholder 45dp below the top of the
        // body.
        Spacer(Modifier.height(30.dp))
        CommonPlaceholder(empty)
        BravetroShortLineDivider()
        BravetroButton.Text(state = empty.buttonState, onClick = onButtonClick)
        // The weighted spacer takes all the leftover height, so the placeholder, divider and
        // button stay grouped at the top instead of stretching down the screen.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun RecipesCardsGrid(
    recipes: List<Section.Filled.RecipeCard>,
    recipeHeartClicked: (String) -> Unit,
    recipeCardClicked: (String) -> Unit,
) {
    // Cards fill the rows left to right. For example, five cards make three rows, and the last row
    // has one card on the left.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 10.dp),
    ) {
        // Keys must be unique within the list, because a lazy grid rejects repeated keys. Stable
        // keys keep each card's identity when the list changes.
        items(recipes, key = { card -> card.key }) { card ->
            RecipeVerticalCard(
                card,
                { recipeHeartClicked(card.key) },
                { recipeCardClicked(card.key) },
            )
        }
    }
}
