/*
 * Draws a form screen with a text field and an outlined button below a top bar, all configured
 * from one UI state object. The screen keeps no state of its own. The current text comes in as
 * textState, and every edit, icon tap and button tap goes back to the caller through the lambdas,
 * so the caller must pass the updated text back in for typing to show.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.ProfileTextField
import it.bravetro.app.view.recipe.state.RecipesCookBookAddOrRenameUIState

/**
 * The text comes in apart from state, which only supplies the settings for the top bar, text field
 * and button.
 */
@Composable
fun RecipesCookBookAddOrRenameScreen(
    state: RecipesCookBookAddOrRenameUIState,
    textState: String,
    onTextUpdated: (text: String) -> Unit,
    onTextFieldRightIconClicked: () -> Unit,
    onButtonClicked: () -> Unit
) {
    // The orange container colour fills the area behind the column. The Scaffold's innerPadding
    // keeps the content below the top bar, and the extra 15 dp inset is added after it.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState
            )
        },
        containerColor = BravetroColor.primary_orange
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // onTextUpdated gets each change, and the field keeps showing textState until the
            // caller passes a new value.
            ProfileTextField(
                inputText = textState,
                state = state.textFieldState,
                onTextChanged = onTextUpdated,
                onRightIconClicked = onTextFieldRightIconClicked
            )
            // A transparent container with white content lets the orange background show through
            // the outlined button.
            BravetroButton.Stroke(
                state = state.buttonState,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                ),
                onClick = onButtonClicked
            )
        }
    }
}
