/*
 * Renders a screen for picking recipes from a list and acting on the picked ones with a move
 * button and a delete button. RecipesCookBookManageScreen lays out a top bar, a header label and
 * the recipe list above an optional bottom bar, taking every shown value from the passed state.
 * User actions leave only through the three callbacks, so nothing on screen changes until the
 * caller supplies a new state.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroCheckBoxButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipesCookBookManageUIState

@Composable
fun RecipesCookBookManageScreen(
  state: RecipesCookBookManageUIState,
  onRecipeChecked: (key: String, selected: Boolean) -> Unit,
  onMoveButtonClicked: () -> Unit,
  onDeleteButtonClicked: () -> Unit
) {
  // The Scaffold's inner paddings are applied to the column so the header and list are not drawn
  // under the top or bottom bar.
  Scaffold(
    topBar = { BravetroTopBar(state = state.topBarState) },
    bottomBar = {
      BottomBar(
        bar = state.bottomBar,
        onMoveButtonClicked = onMoveButtonClicked,
        onDeleteButtonClicked = onDeleteButtonClicked
      )
    }
  ) { paddings ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddings),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      BravetroShortLineDivider()
      BravetroText(
        text = state.headerLabel,
        textAlign = TextAlign.Center,
        style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
      )
      // The list is placed after the divider and header in an unweighted column, so its full-size
      // modifier lets it fill only the height those two leave.
      RecipesList(
        list = state.recipes,
        onRecipeChecked = onRecipeChecked
      )
    }
  }
}

@Composable
private fun BottomBar(
  bar: RecipesCookBookManageUIState.ManageBottomBar,
  onMoveButtonClicked: () -> Unit,
  onDeleteButtonClicked: () -> Unit
) {
  // When the bar is hidden nothing is emitted, so the Scaffold reserves no bottom space for it.
  if (bar.isVisible) {
    // The background comes before both paddings, so it also covers the navigation bar inset while
    // the buttons sit 10dp inside and above that inset.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(color = BravetroColor.white_40)
        .padding(10.dp)
        .navigationBarsPadding(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // With SpaceBetween, the move button sits at the start edge and the delete button at the end
      // edge.
      BravetroButton.Text(
        state = bar.moveButtonState,
        onClick = onMoveButtonClicked
      )
      BravetroButton.Text(
        state = bar.deleteButtonState,
        onClick = onDeleteButtonClicked
      )
    }
  }
}

@Composable
private fun RecipesList(
  list: List<RecipesCookBookManageUIState.ManageRecipe>,
  onRecipeChecked: (key: String, selected: Boolean) -> Unit
) {
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    contentPadding = PaddingValues(start = 15.dp, end = 25.dp, top = 16.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(20.dp)
  ) {
    items(items = list) { item ->
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the name all width left after the spacer and checkbox, so a long name
        // wraps instead of pushing the checkbox off the row.
        BravetroText(
          text = item.name,
          style = BravetroTextStyle.bodyBodySemiboldBlack15PtCenter,
          modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The box shows only item.selected and passes the recipe key with the requested value
        // upward, so it flips only once the caller's new state arrives.
        BravetroCheckBoxButton(
          checked = item.selected,
          onCheckedChange = { onRecipeChecked(item.key, it) }
        )
      }
    }
  }
}
