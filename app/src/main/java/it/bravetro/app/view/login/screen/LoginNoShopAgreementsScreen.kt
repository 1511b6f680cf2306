/*
 * Renders a scrollable screen entirely from a LoginNoShopAgreementsUIState: a top bar, an optional
 * centred image, the agreements content, then a filled button. It keeps no state of its own
 * besides the scroll position. Every user input leaves through the two callbacks: button clicks go
 * to onButton and agreements events go to onAgreementsAction.
 */
package it.bravetro.app.view.login.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.widget.AgreementsAction
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.agreements.screen.AgreementsCentralContent
import it.bravetro.app.view.login.state.LoginNoShopAgreementsUIState

@Composable
internal fun LoginNoShopAgreementsScreen(
    state: LoginNoShopAgreementsUIState,
    onButton: () -> Unit,
    onAgreementsAction: (AgreementsAction) -> Unit,
) {
    // Scaffold hands the top bar's space to the content lambda as paddingValues, and applying it
    // first keeps the column from drawing under the bar.
    Scaffold(
        topBar = {
            BravetroTopBar(state = state.topBarState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When imageResId is null the image is skipped and the agreements content starts at
            // the top.
            state.imageResId?.let {
                // The image spans 56% of the column width, so a 400dp column gives 224dp, and
                // FillWidth scales its height to keep the aspect ratio.
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(0.56f)
                        .wrapContentHeight(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // A bare Modifier is passed, so this call adds no size or padding to the agreements
            // content.
            AgreementsCentralContent(
                state.agreementsUIState,
                Modifier,
                onAction = onAgreementsAction
            )

            // Weighted spacer between the content and the button, so any height it receives pushes
            // the button downward.
            Spacer(modifier = Modifier.weight(1f))

            // Padding is set on start, top and end only, so no bottom margin is added under the
            // button.
            BravetroButton.Filled(
                state = state.bottomButtonState,
                modifier = Modifier.padding(
                    start = 15.dp,
                    top = 15.dp,
                    end = 15.dp
                ),
                onClick = onButton
            )
        }
    }
}
