/*
 * Renders the screen where a user supplies a beneficiary card, either through a scan button or by
 * typing its number, and then donates stamps. The composable keeps no state of its own: images,
 * labels and button states come from DigitalStampAddBeneficiaryState, the typed text arrives as
 * cardTextState, and each user action goes back to the caller through the callback parameters. One
 * focus manager from the composition clears focus both on taps over the column and on the
 * keyboard's Done action.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampAddBeneficiaryState

/**
 * The text field is handed cardTextState as its value and reports edits through
 * onTextFieldUpdated, so the caller owns the text and must pass each update back in for it to
 * show.
 */
@Composable
fun DigitalStampAddBeneficiaryCardScreen(
    state: DigitalStampAddBeneficiaryState,
    cardTextState: String,
    scanCardClicked: () -> Unit,
    donateStampsClicked: () -> Unit,
    onTextFieldUpdated: (String) -> Unit,
    textFieldFocusUpdated: (Boolean) -> Unit,
) {

    // Read once per composition and shared by the tap handler and the Done action, so both dismiss
    // the keyboard in the same way.
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar =  {
            BravetroTopBar(state = state.topBarState)
        },

        bottomBar = {
            BottomAppBar(
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 15.dp)
            ) {
                // Placed in the bottom bar rather than the scrolling column, so the donate action
                // stays on screen however far the content is scrolled; its look and behaviour come
                // from state.donateButtonState.
                BravetroButton.Filled(
                    state = state.donateButtonState,
                    onClick = donateStampsClicked
                )
            }
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding).background(Color.White)
            ) {
                // The column scrolls vertically, so its content can grow taller than the area left
                // between the top and bottom bars.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 15.dp)
                        .verticalScroll(state = rememberScrollState())
                        // Tapping outside the text field dismisses the keyboard
                        .pointerInput(Unit) {
                            // The Unit key means the tap detector is installed once and is not
                            // restarted when the screen recomposes.
                            detectTapGestures(onTap = {
                                focusManager.clearFocus()
                            })
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.CenterHorizontally
                ) {
                    // The image spans half the column width, and ContentScale.Inside only ever
                    // scales it down, never up; it has no content description.
                    BravetroAsyncImage(
                        state.topImageUrl,
                        null,
                        modifier = Modifier.fillMaxWidth(0.5f),
                        contentScale = ContentScale.Inside
                    )

                    // These fixed spacers set the vertical rhythm between image, label and scan
                    // button.
                    Spacer(modifier = Modifier.height(22.dp))

                    BravetroText(
                        text = state.topLabel,
                        modifier = Modifier.padding(
                            horizontal = 15.dp
                        ),
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
                    )

                    Spacer(modifier = Modifier.height(30.dp))

                    BravetroButton.Stroke(
                        state = state.scanCardButton,
                        onClick = scanCardClicked
                    )

                    // Builds the "or" separator between the scan option and manual entry. Each
                    // divider has weight 1f, so they split the width left after the label equally:
                    // in a 330dp row with a 30dp label plus 5dp padding on each side, each line
                    // gets 145dp.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            color = BravetroColor.grey_scale_greyline,
                            thickness = 1.dp
                        )

                        // maxLines = 1 keeps a long label from wrapping and taking height or width
                        // away from the dividers.
                        BravetroText(
                            text = state.orLabel,
                            modifier = Modifier.padding(horizontal = 5.dp),
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = BravetroTextStyle.bodyTextRegularGrey13PtLeft
                        )

                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            color = BravetroColor.grey_scale_greyline,
                            thickness = 1.dp
                        )
                    }

                    // A numeric keyboard with a Done key is requested; pressing Done clears focus
                    // to hide the keyboard, and focus changes reach the caller through
                    // textFieldFocusUpdated.
                    BravetroTextField(
                        cardTextState,
                        state = state.cardTextFieldState,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        onFocused = textFieldFocusUpdated,
                        onTextChanged = onTextFieldUpdated
                    )
                }
            }
        }
    )
}
