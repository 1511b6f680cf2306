/*
 * Shows a screen for putting a cookbook's recipes in order by dragging them, with a save action in
 * the top bar and an optional reset button below the list. The displayed order always comes from
 * state.list, and every reordering from ReorderableLazyColumn goes out through onListChange. So
 * the caller has to put the new order back into state for it to show and persist. Save and reset
 * are plain callbacks, and the text and top-bar content come from state.staticPart. RecipeItem
 * draws each row of the list.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.util.ReorderableLazyColumn
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.recipe.state.RecipesCookBookSortManuallyUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun RecipesCookBookSortManuallyScreen(
    state: RecipesCookBookSortManuallyUIState,
    onListChange: (List<RecipesCookBookSortManuallyUIState.RecipeItem>) -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BravetroTopBar(
                state = state.staticPart.topBarState,
                action = remember(onSave) {
                    // remember is keyed on onSave, so the ToolbarAction is rebuilt only when a
                    // different save callback arrives. Any action id other than "action_save" is
                    // ignored.
                    CustomToolbar.ToolbarAction { action ->
                        if (action == "action_save") onSave()
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
            Arrangement.Top,
            Alignment.CenterHorizontally,
        ) {
            // Draws a short pill-shaped line, 14% of the width and 5dp thick. The CircleShape clip
            // rounds its ends.
            HorizontalDivider(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.14f)
                    .align(Alignment.CenterHorizontally),
                thickness = 5.dp,
                color = BravetroColor.grey_scale_greyline,
            )
            Spacer(modifier = Modifier.size(15.dp))
            BravetroText(
                text = state.staticPart.description,
                modifier = Modifier.padding(horizontal = 50.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
            )
            Spacer(modifier = Modifier.size(28.dp))
            // weight(1f) gives the list all the height left after the header and the optional
            // reset button, so the button stays pinned below the list. Each row is keyed by
            // item.key, so rows keep their identity while being moved.
            ReorderableLazyColumn(
                modifier = Modifier.weight(1f),
                items = state.list,
                key = { _, item -> item.key },
                itemContent = { _, item, _ -> RecipeItem(item) },
                onListChange = onListChange,
            )
            // The reset button appears only when resetButtonText is non-null. When it is null, the
            // button is left out and the weighted list takes the freed space.
            state.resetButtonText?.let { buttonText ->
                Column(
                    modifier = Modifier.fillMaxWidth().background(BravetroColor.white_40),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BravetroButton.Text(
                        text = buttonText,
                        style = BravetroTextStyle.textSemiBoldOrange13PtCenter,
                        onClick = onReset,
                    )
                }
            }
        }
    }

}

/**
 * Draws one row: the recipe name, then a move icon, then a divider beneath. The modifier passed in
 * applies only to the outer Column, so the caller controls the row's outer layout.
 */
@Composable
fun RecipeItem(item: RecipesCookBookSortManuallyUIState.RecipeItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the name take all the width the icon doesn't need, so a long name
            // wraps instead of pushing the icon off the row.
            BravetroText(
                text = item.name,
                modifier = Modifier.padding(16.dp).weight(1f),
                style = BravetroTextStyle.bodyBodySemiboldBlack15PtCenter,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon shows that the row can be held and dragged. Accessibility services read its
            // contentDescription aloud.
            Image(
                painter = painterResource(R.drawable.move),
                contentDescription = "Tieni premuto e trascina",
            )
        }
        BravetroHorizontalDivider()
    }
}
