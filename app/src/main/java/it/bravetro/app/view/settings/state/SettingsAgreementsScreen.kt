/*
 * Draws the settings agreements page: a top bar over a scrolling column with a centered image, the
 * shared agreements content and a filled button. All data comes from one
 * SettingsAgreementsUIState, and each user action goes straight up through the callbacks, so the
 * screen keeps no state but its scroll position.
 */
package it.bravetro.app.view.settings.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent

/**
 * The two refresh callbacks default to null, and both, like onAgreementsAction, go unchanged to
 * AgreementsCentralContent.
 */
@Composable
fun SettingsAgreementsScreen(
    state: SettingsAgreementsUIState,
    onRefreshRulesAndPrivacyClick: ((String) -> Unit)? = null,
    onRefreshLinkClicked: ((String) -> Unit)? = null,
    onButton: () -> Unit,
    onAgreementsAction: (AgreementsAction) -> Unit,
    ) {
    // The Scaffold padding is applied before the scroll so the column starts below the top bar.
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The image is 150 dp wide and fills that width, so its height follows the image's
            // proportions.
            BravetroAsyncImage(model = state.topImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(150.dp)
                    .wrapContentHeight()
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillWidth
            )
            AgreementsCentralContent(
                state.agreementsUIState,
                modifier = Modifier,
                onRefreshRulesAndPrivacyClick,
                onRefreshLinkClicked,
                onAgreementsAction
            )
            Spacer(modifier = Modifier.weight(1f))
            // The button has 15 dp of padding at the sides and top but none below.
            BravetroButton.Filled(
                state = state.bottomButtonState,
                onClick = onButton,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 15.dp)
            )
        }
    }
}
