/*
 * Renders a stateless Compose screen where the user types a code by hand and then verifies or adds
 * it. Everything displayed (top bar, image, explanatory text, field and both button states) comes
 * from the passed UI state. The typed text is hoisted: the caller supplies it as textState and
 * receives each edit through codeTextUpdated. The screen keeps no state of its own and forwards
 * button taps unchanged to the caller.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.bravetroTextFieldColors
import it.bravetro.app.view.sustainability.state.ThunAddCodeManuallyUIState

/**
 * Screen to insert the ticket code manually.
 *
 * @param state The state ticket code obtained by [ThunAddCodeManuallyUIState]
 * @param textState The handle of text field
 * @param codeTextUpdated callback updating field text
 * @param onVerifyButtonClicked callback verifying the input
 * @param onAddCodeButtonClicked callback adding the code
 */
@Composable
fun ThunAddCodeManuallyScreen(
    state: ThunAddCodeManuallyUIState,
    textState: String,
    codeTextUpdated: (String) -> Unit,
    onVerifyButtonClicked: () -> Unit,
    onAddCodeButtonClicked: () -> Unit,
) {
    // Read from composition so the tap handler below can dismiss the keyboard by clearing focus
    // from whichever element holds it.
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) },
    ) {
        // The scaffold padding is applied and then consumed as window insets, so nested content
        // does not add inset padding for the top bar a second time; the horizontal padding is
        // added inside that area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .consumeWindowInsets(it)
                .padding(horizontal = 15.dp)
                // Tapping outside the text field clears the focus
                .pointerInput(Unit) {
                    // Keyed on Unit, so the gesture detector is installed once and kept across
                    // recompositions instead of being restarted.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        },
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Width is 40% of the column, and the height follows the image's aspect ratio because
            // of FillWidth scaling.
            BravetroAsyncImage(
                model = state.imageUrl,
                modifier = Modifier.fillMaxWidth(.4f),
                contentScale = ContentScale.FillWidth,
            )

            Spacer(modifier = Modifier.height(20.dp))
            BravetroText(
                text = state.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularBlack2,
            )

            Spacer(modifier = Modifier.height(30.dp))
            // The shown value is textState, and edits are passed to codeTextUpdated; the caller
            // must feed the new text back through textState for the field to change.
            BravetroTextField(
                inputText = textState,
                state = state.textFieldState,
                onTextChanged = codeTextUpdated,
                colors = bravetroTextFieldColors(
                    focusedIndicatorColor = BravetroColor.default_green,
                    disabledIndicatorColor = BravetroColor.default_green
                )
            )
            // Weighted spacer absorbs all leftover column height, which pushes both buttons to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Verify is the outlined button, placed above the filled add button; each button's
            // content and appearance come from its own state object.
            BravetroButton.Stroke(
                state = state.verifyButtonState,
                onClick = onVerifyButtonClicked,
            )
            Spacer(modifier = Modifier.height(10.dp))
            BravetroButton.Filled(
                state = state.addCodeButtonState,
                onClick = onAddCodeButtonClicked,
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
