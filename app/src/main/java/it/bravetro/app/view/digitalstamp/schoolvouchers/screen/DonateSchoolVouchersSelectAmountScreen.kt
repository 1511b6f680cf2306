/*
 * Renders the step where the user picks how many school vouchers to donate, as a Compose screen. A
 * Scaffold holds a top bar titled from the state, a bottom bar with change-school and donate
 * buttons, and a scrolling column. That column shows an optional image, labels, the donee name and
 * address, a numeric selector and a donate-all button. Fixed text comes from the state's
 * staticPart, while the selector values and the other button models sit at the state's top level.
 * Each tap goes to a callback, so what is shown changes only when a new state is passed in.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.theme.BravetroTheme
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroNumericSelector
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectAmountUIState

/**
 * Stateless screen: it only reads the given state, and every user action goes back through the
 * callbacks, so the caller owns the selected amount.
 */
@Composable
fun DonateSchoolVouchersSelectAmountScreen(
    state: DonateSchoolVouchersSelectAmountUIState,
    onSelectorIncrement: () -> Unit,
    onSelectorDecrement: () -> Unit,
    onDonateAllClicked: () -> Unit,
    onChangeSchoolClicked: () -> Unit,
    onDonateBottomButtonClicked: () -> Unit,
) {
    // Scaffold measures the top and bottom bars and hands their space to the body as
    // contentPadding; applying it to the column keeps the scrolled content from ending up under
    // the fixed bars.
    Scaffold(
        topBar = {
            val topBarState = remember(state.staticPart.topBarTitle) {
                // Keyed on the title, so this object is rebuilt only when the title string
                // changes; recompositions caused by selector or button changes reuse the same top
                // bar state.
                BravetroTopBarState(
                    state.staticPart.topBarTitle,
                )
            }
            BravetroTopBar(
                topBarState,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // These buttons sit in the bottom bar, outside the scrolling column, so they stay
                // visible however long the content is.
                BravetroButton.Stroke(
                    state.staticPart.changeSchoolButtonLabel,
                    onClick = { onChangeSchoolClicked() }
                )
                // Its model is read from the top level of the state, next to the selector values,
                // while the change-school button's label comes from staticPart.
                BravetroButton.Filled(
                    state.donateBottomButton,
                    onClick = { onDonateBottomButtonClicked() }
                )
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = 15.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no image URL nothing is drawn, and the 22dp spacer becomes the first item.
            state.staticPart.topImageUrl?.let { topImageUrl ->
                BravetroAsyncImage(
                    model = topImageUrl,
                    modifier = Modifier.fillMaxWidth(0.5f),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Spacer(Modifier.height(22.dp))
            // The extra 45dp side padding, on top of the column's 15dp, makes this label wrap
            // narrower than the donee name below it.
            BravetroText(
                state.staticPart.topLabel,
                modifier = Modifier.padding(horizontal = 45.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft,
            )
            Spacer(Modifier.height(20.dp))
            BravetroText(
                state.staticPart.doneeName,
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
            )
            // Gap under the name is 10dp, then the address or a 15dp spacer, then 30dp. Without an
            // address the selector sits 10 + 15 + 30 = 55dp below the name.
            Spacer(Modifier.height(10.dp))
            if (state.staticPart.doneeAddress != null) {
                BravetroText(
                    state.staticPart.doneeAddress,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft,
                )
            } else {
                // Stands in for the missing address line, so the selector moves up less when there
                // is no address.
                Spacer(Modifier.height(15.dp))
            }
            // This gap and the one after the selector are both 30dp, so the selector sits between
            // equal gaps.
            Spacer(Modifier.height(30.dp))
            // This screen does no clamping: it shows the current and max values as text, and the
            // caller handles increment, decrement and their limits.
            BravetroNumericSelector(
                state.selectorCurrentValue.toString(),
                state.selectorMaxValue.toString(),
                state.minusButton,
                state.plusButton,
                onSelectorIncrement,
                onSelectorDecrement,
            )
            Spacer(Modifier.height(30.dp))
            // The callback is passed straight through, whereas the bottom buttons wrap theirs in a
            // lambda; either way a tap reaches the caller.
            BravetroButton.Text(state.donateAllButton, onClick = onDonateAllClicked)
            // This spacer is the column's last item, so it leaves 10dp under the donate-all button
            // at the end of the scroll.
            Spacer(Modifier.height(10.dp))
        }
    }
}

@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewDonateSchoolVouchersSelectAmountScreen() {
    BravetroTheme {

    }
}
