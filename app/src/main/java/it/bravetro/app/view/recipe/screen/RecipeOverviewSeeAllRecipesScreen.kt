/*
 * Shows the recipes of the see-all UI state as a two-column grid of cards inside a scaffold with a
 * top bar and a snackbar host. The public screen sets up the scaffold and padding, then passes the
 * state and callbacks to a private grid composable. That grid turns each recipe into a card whose
 * heart and body clicks report the recipe's key or URL.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipeOverviewSeeAllRecipesUIState

/**
 * The caller owns snackbarHostState and receives snackbar action taps through onSnackbarAction.
 */
@Composable
fun RecipeOverviewSeeAllRecipesScreen(
  state: RecipeOverviewSeeAllRecipesUIState,
  snackbarHostState: SnackbarHostState,
  recipeHeartClicked: (recipeKey: String) -> Unit,
  onSnackbarAction: (BravetroSnackBarState) -> Unit,
  onRecipeCardClicked: (recipeUrl: String) -> Unit,
) {

  // Scaffold padding keeps the grid clear of the top bar. The extra padding adds 6.5dp per side
  // horizontally and 15dp top and bottom.
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      BravetroTopBar(state.topBarState)
    },
    snackbarHost = {
      BravetroSnackBar(
        snackbarHostState = snackbarHostState,
        onRightAction = onSnackbarAction
      )
    }
  ) { scaffoldPadding ->
    VerticalGridOfRecipeCards(
      state = state,
      recipeHeartClicked = recipeHeartClicked,
      onRecipeCardClicked = onRecipeCardClicked,
      modifier = Modifier
        .fillMaxSize()
        .padding(scaffoldPadding)
        .padding(horizontal = 6.5.dp)
        .padding(vertical = 15.dp)
    )
  }
}

@Composable
private fun VerticalGridOfRecipeCards(
  state: RecipeOverviewSeeAllRecipesUIState,
  recipeHeartClicked: (recipeKey: String) -> Unit,
  onRecipeCardClicked: (recipeUrl: String) -> Unit,
  modifier: Modifier
) {
  // Fixed(2) splits the width into two equal columns and fills rows left to right, so five recipes
  // make three rows with one card in the last. An empty list shows an empty grid.
  LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = modifier,
    content = { items(state.recipes) { recipe -> RecipeVerticalCard(recipe, { recipeHeartClicked(recipe.key) }, { onRecipeCardClicked(recipe.recipeUrl) }) } },
  )
}
