/*
 * Renders the screen for picking the cookbook to move into: a top bar, a scrolling list of
 * cookbooks with one radio button each, and a confirm button pinned at the bottom. All shown data
 * comes from RecipesCookBookMoveInUIState, and the screen keeps no state of its own. A radio tap
 * reports the cookbook's key through onCookBookSelected. The checkmark only moves when the caller
 * supplies a new state, because each button reads book.selected directly.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipesCookBookMoveInUIState

@Composable
fun RecipesCookBookMoveInScreen(
    state: RecipesCookBookMoveInUIState,
    onCookBookSelected: (String) -> Unit,
    confirmButtonClicked: () -> Unit
) {
    // The bottom button applies its white background before its padding, so the white also fills
    // the 15dp margin. The list is padded by innerPadding, so it is not hidden under the top bar
    // or the button.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState) },
        bottomBar = {
            BravetroButton.Filled(
                state = state.bottomButton,
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(15.dp)
                    .navigationBarsPadding(),
                onClick = confirmButtonClicked
            )
        },
        content = { innerPadding ->
            CookBooksLazyColumn(
                cookBooks = state.cookBooks,
                onCookBookSelected,
                modifier = Modifier.fillMaxSize().padding(innerPadding)
            )
        }
    )
}

@Composable
private fun CookBooksLazyColumn(
    cookBooks: List<RecipesCookBookMoveInUIState.MoveInCookBook>,
    onCookBookSelected: (String) -> Unit,
    modifier: Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This leading divider is the top border of the first row. Each row draws its own divider
        // below, so every cookbook sits between two lines. With an empty list, only this line
        // shows.
        item {
            BravetroHorizontalDivider()
        }
        // No item key is given, so rows are tracked by their position in the list.
        items(cookBooks) { cookBook ->
            CookBookRow(book = cookBook) {
                // The key is reported rather than the title, so selection follows the key even
                // when titles repeat.
                onCookBookSelected(cookBook.key)
            }
        }
    }
}

@Composable
private fun CookBookRow(book: RecipesCookBookMoveInUIState.MoveInCookBook, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // SpaceBetween puts the title at the left edge and the radio button at the right edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BravetroText(
                text = book.title,
                style = BravetroTextStyle.bodyBodySemiboldBlack15PtCenter,
            )
            // Only the radio button is clickable; tapping the title does nothing.
            RadioButton(
                selected = book.selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = BravetroColor.primary_orange,
                    unselectedColor = BravetroColor.grey_scale_primary
                )
            )
        }
        BravetroHorizontalDivider()
    }
}
