/*
 * Draws the home agreements page: a fixed top bar with the title and a short divider, and under it
 * a scrolling column with the agreements content and a continue button. All text and enabled flags
 * are read from HomeAgreementsUIState, and the screen keeps no state of its own beyond the scroll
 * position. Agreement actions and the button press are passed back through the two callbacks, so
 * the caller decides what changes.
 */
package it.bravetro.app.view.main.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.main.state.HomeAgreementsUIState

@Composable
fun HomeAgreementsScreen(
    state: HomeAgreementsUIState,
    onAgreementsAction: (AgreementsAction) -> Unit,
    onContinueButton: () -> Unit
) {
    // The title sits in the Scaffold top bar, so it stays in place while the body scrolls;
    // scaffoldPadding keeps the body from drawing under it.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BravetroText(
                    text = state.title,
                    modifier = Modifier.padding(vertical = 23.dp, horizontal = 0.dp),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
                )
                BravetroShortLineDivider()
                Spacer(Modifier.size(10.dp))
            }
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            AgreementsCentralContent(
                state = state.agreementsUIState,
                modifier = Modifier.fillMaxSize(),
                onAction = onAgreementsAction
            )
            Spacer(Modifier.weight(1f))

            // The label and the enabled flag come from the state, so whether the user can continue
            // is decided outside this screen.
            val bottomButtonState = state.bottomButtonState
            BravetroButton.Filled(
                text = bottomButtonState.label,
                modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 0.dp),
                enabled = bottomButtonState.isEnabled,
                onClick = onContinueButton
            )
            // Leaves a gap under the button, because the button's own padding sets its bottom to
            // zero.
            Spacer(Modifier.size(15.dp))
        }
    }
}
