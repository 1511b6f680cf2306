/*
 * Draws the chef list screen in a Scaffold whose top bar always comes from the state's
 * topBarState, whatever the variant. The body switches on the sealed UI state. Error shows a
 * scrollable placeholder. Filled lays chefs out in a three-column grid with a full-width gap
 * between rows. Uninitialized draws nothing. Taps on a chef go straight to onChefClick.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.ChefCircleUIState
import it.bravetro.app.view.recipe.state.RecipeChefSaporieUIState

@Composable
fun RecipeChefSaporieScreen(
    state: RecipeChefSaporieUIState,
    onChefClick: (ChefCircleUIState) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BravetroTopBar(state.topBarState)
        }
    ) { paddings ->
        when (state) {
            is RecipeChefSaporieUIState.Error -> {
                // Scaffold paddings come first so the placeholder sits below the top bar, and its
                // own vertical scroll keeps tall error content reachable.
                CommonPlaceholder(
                    state.errorPlaceholder,
                    Modifier
                        .padding(paddings)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                )
            }
            is RecipeChefSaporieUIState.Filled -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(paddings)
                        .fillMaxSize()
                ) {
                    // Chunks of 3 match the fixed column count, so each chunk fills exactly one
                    // grid row. For example, 7 chefs give chunks of 3, 3 and 1, with spacers
                    // before the second and third chunks, and the last row holds one cell.
                    state.chefs.chunked(3)
                        .forEachIndexed { index, chefs ->
                            if (index != 0) {
                                // Spanning all 3 columns makes the spacer a row of its own; with
                                // the default single span it would take one cell and push the
                                // following chefs out of their columns.
                                item(span = { GridItemSpan(3) }) {
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                            items(chefs) { chef ->
                                ChefCircle(chef, onChefClick)
                            }
                        }
                }
            }
            is RecipeChefSaporieUIState.Uninitialized -> {
                //Nothing
            }
        }
    }
}
