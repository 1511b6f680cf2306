/*
 * Renders a stamp-donation screen from a DigitalStampDonateState and reports every user
 * interaction through one onAction callback. The screen keeps no state of its own apart from
 * scroll position. Plus, minus and button presses become DigitalStampDonateAction values, so the
 * numbers shown change only when the caller passes in a new state. DigitalStampDonateScreen builds
 * the top bar, a scrolling body and a fixed bottom bar. Selector adapts the state's selector to
 * BravetroNumericSelector, and SelectorPreview shows that selector on its own.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroNumericSelector
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampDonateState

/**
 * Every label, image URL and button state comes from state, and every interaction goes through
 * onAction, so the caller decides what each action does.
 */
@Composable
fun DigitalStampDonateScreen(
    state: DigitalStampDonateState,
    onAction: (DigitalStampDonateAction) -> Unit,
) {
    // The add-beneficiary button sits in bottomBar, outside the scrolling body, so it stays on
    // screen however far the content is scrolled.
    Scaffold(
        topBar = {
                 BravetroTopBar(
                     state = state.topBarState
                 )
        },
        bottomBar = {
            androidx.compose.material3.BottomAppBar(
                contentPadding = PaddingValues(15.dp)
            ) {
                // The value is read from the state passed in at the last recomposition and sent
                // unchanged as a string, so it matches what the selector currently shows.
                BravetroButton.Filled(
                    state = state.addBeneficiaryButton,
                    onClick = {
                        onAction(
                            DigitalStampDonateAction.AddBeneficiaryCard(
                                stamps = state.stampsSelector.currentValue
                            )
                        )
                    }
                )
            }
        }
    ) {paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = Color.White)
        ) {
            // Padding comes before verticalScroll, so the scrolling area sits inside the 15.dp
            // side margins. rememberScrollState keeps the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null URL, the image is skipped but the spacer below still keeps the gap.
                state.topImageUrl?.let {
                    // The image takes half the available width. ContentScale.Inside only shrinks
                    // an image that is too large and never enlarges a small one.
                    BravetroAsyncImage(
                        model = it,
                        modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                        contentScale = ContentScale.Inside
                    )
                }
                Spacer(modifier = Modifier.height(22.dp))
                // textAlign is passed explicitly, so the label is centred whatever alignment the
                // style carries.
                BravetroText(
                    text = state.topLabel,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(30.dp))
                // The selector gets the same onAction, so its plus and minus actions reach the
                // caller through the same path as the buttons.
                Selector(
                    selector = state.stampsSelector,
                    onAction = onAction
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Unlike AddBeneficiaryCard, DonateAll carries no amount.
                BravetroButton.Stroke(
                    state = state.donateAllButton,
                    onClick = {
                        onAction(
                            DigitalStampDonateAction.DonateAll
                        )
                    }
                )
                // This larger 67.dp gap sets the bottom label apart from the controls above it.
                Spacer(modifier = Modifier.height(67.dp))
                BravetroText(
                    text = state.bottomLabel,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Turns the selector part of the state into BravetroNumericSelector inputs and maps its increment
 * and decrement callbacks to AddStamp and RemoveStamp. Neither action carries an amount, so the
 * current count is known only from the state.
 */
@Composable
private fun Selector(
    selector: DigitalStampDonateState.Selector,
    onAction: (DigitalStampDonateAction) -> Unit,
) {
    // Both values are strings and are passed through unparsed; this screen does no range checking
    // between them.
    val currentValue = selector.currentValue
    val maxValue = selector.maxValue
    val minusButton = selector.minusButton
    val plusButton = selector.plusButton
    // Keyed on onAction so the selector gets the same lambda instance across recompositions; a new
    // onAction instance from the caller creates a new lambda.
    val onAdd = remember(onAction) {
        { onAction(DigitalStampDonateAction.AddStamp) }
    }
    val onRemove = remember(onAction) {
        { onAction(DigitalStampDonateAction.RemoveStamp) }
    }
    // Both button states are passed through as given. Whether the minus or plus button is enabled
    // at a limit depends only on what the state supplies.
    BravetroNumericSelector(
        currentValue = currentValue,
        maxValue = maxValue,
        minusButtonState = minusButton,
        plusButtonState = plusButton,
        onIncrement = onAdd,
        onDecrement = onRemove
    )
}

/**
 * Renders the selector alone in a 300.dp wide box, without the Scaffold or any screen state, so
 * its layout can be checked in isolation.
 */
@Preview
@Composable
private fun SelectorPreview() {
    Box(
        modifier = Modifier.width(300.dp)
    ) {
        // Sample values only. The no-op onAction makes the buttons do nothing in the preview.
        val selector = DigitalStampDonateState.Selector(
            currentValue = "123",
            maxValue = "49749",
            minusButton = ButtonState(
                label = "-"
            ),
            plusButton = ButtonState(
                label = "+"
            ),
        )
        // A no-op callback means presses in the preview change nothing, and the value stays at
        // 123.
        Selector(
            selector = selector,
            onAction = { }
        )
    }
}
