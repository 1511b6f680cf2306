/*
 * Draws a chef's recipe detail screen from a RecipeChefSaporieDetailUIState inside a Scaffold that
 * hosts a snackbar. Uninitialized draws nothing, Error draws a scrollable placeholder, and Filled
 * draws a two-column lazy grid. In that grid a full-width header with the chef's round photo and
 * name comes first, then one card per recipe. User actions leave only through callbacks: the heart
 * passes the recipe key, the card passes its nodeName, and the snackbar action passes its
 * BravetroSnackBarState.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipeChefSaporieDetailUIState

/**
 * Holds no state of its own, so the caller owns snackbarHostState and handles every event.
 */
@Composable
internal fun RecipeChefSaporieDetailScreen(
    state: RecipeChefSaporieDetailUIState,
    snackbarHostState: SnackbarHostState,
    recipeHeartClicked: (String) -> Unit,
    onSnackbarAction: (BravetroSnackBarState) -> Unit,
    onRecipeDetailClicked: (String?) -> Unit
) {
    // The empty topBar lambda means no top bar is drawn. The content padding that Scaffold
    // supplies is applied inside each branch.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        snackbarHost = {
            BravetroSnackBar(
                snackbarHostState = snackbarHostState,
                onRightAction = onSnackbarAction
            )
        }
    ) { padding ->
        when (state) {
            is RecipeChefSaporieDetailUIState.Uninitialized -> Unit
            is RecipeChefSaporieDetailUIState.Error -> {
                // verticalScroll lets the placeholder scroll when its content is taller than the
                // space left below the Scaffold padding.
                CommonPlaceholder(
                    state = state.placeholder,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                )
            }

            is RecipeChefSaporieDetailUIState.Filled -> {
                // The Scaffold padding is applied first and the 6.5dp horizontal inset is added on
                // top of it.
                LazyVerticalGrid(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = 6.5.dp),
                    columns = GridCells.Fixed(2)
                ) {
                    // GridItemSpan(2) equals the GridCells.Fixed(2) column count, so the header
                    // fills a whole row. If the column count changes, this span must change with
                    // it.
                    item(
                        span = { GridItemSpan(2) },
                        content = { Header(state) }
                    )

                    // Recipes fill the cells left to right after the header. For example, 3
                    // recipes give one full row and one row with a single card. With an empty list
                    // only the header is shown.
                    items(
                        count = state.chefSaporieRecipes.size
                    ) { index ->
                        val recipeIndex = state.chefSaporieRecipes[index]
                        // The heart callback receives recipeIndex.key and the card callback
                        // receives recipeIndex.nodeName, so the two callbacks identify a recipe by
                        // different fields.
                        RecipeVerticalCard(
                            recipe = recipeIndex,
                            heartClicked = {
                                recipeHeartClicked(recipeIndex.key)
                            },
                            cardClicked = {
                                onRecipeDetailClicked(recipeIndex.nodeName)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(state: RecipeChefSaporieDetailUIState.Filled) {
    // remember keeps one CircleShape so the shadow, background, clip and border all use the same
    // outline.
    val shape = remember { CircleShape }

    // The column takes 80% of the grid item's width, and its children are centred within that
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .wrapContentHeight()
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(28.dp))
        // The image box is 30% of the column width and kept square, so an 80dp column gives a 24dp
        // circle. The shadow uses clip = false so it is drawn outside the circle. The clip comes
        // after the background so the image is cut to the circle. The border comes after the clip
        // so it is drawn over the image edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .aspectRatio(1f)
                .shadow(3.dp, shape = shape, clip = false)
                .background(BravetroColor.neutral_white, shape)
                .clip(shape)
                .border(3.dp, BravetroColor.neutral_white, shape),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the circle without stretching and trims the overflow. The chef's name
            // also serves as the content description.
            BravetroAsyncImage(
                modifier = Modifier
                    .fillMaxSize(),
                model = state.chefImage,
                contentScale = ContentScale.Crop,
                contentDescription = state.chefName
            )
        }
        Spacer(Modifier.size(19.dp))
        // Long names wrap to at most two lines and then end in an ellipsis.
        BravetroText(
            text = state.chefName,
            color = BravetroColor.grey_scale_primary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2
        )
        Spacer(Modifier.size(30.dp))
    }
    
}

@Preview
@Composable
private fun PreviewRecipeChefSaporieDetailScreen() {
    // A sample Filled state with a single recipe, used only by the preview.
    val state = RecipeChefSaporieDetailUIState.Filled(
        chefName = "Zio Gino",
        chefImage = "",
        chefSaporieRecipes = listOf(
            RecipeChefSaporieDetailUIState.ChefSaporieRecipe(
                key = "",
                nodeName = "Spaghetti con le vongole",
                cookingTime = "10'",
                cookingDifficulty = "Bassa",
                cookingQuantity ="2",
                tag = "Tag",
                image= "",
                isFav = true
            )
        )
    )
    // Stands in for the host state that a real caller would create and pass down.
    val snackbarHostState = rememberSnackbarHostState()
    RecipeChefSaporieDetailScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        recipeHeartClicked = {},
        onSnackbarAction = {},
        onRecipeDetailClicked = {}
    )

}
