/*
 * Renders a static corporate-information page from a CorporateDataState: an optional top bar, then
 * a white, horizontally centred column with an icon, the title, a short divider, the address and a
 * description. All text comes from the state, and the function keeps no state of its own.
 */
package it.bravetro.app.view.contactus.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.contactus.state.CorporateDataState

@Composable
fun CorporateDataScreen(state: CorporateDataState) {
    // When topBarState is null the topBar slot emits nothing. In the column below, background
    // comes before padding(innerPadding), so white fills the whole area while the content is inset
    // below the bar.
    Scaffold(
        topBar = {
            state.topBarState?.let { BravetroTopBar(state = it) }
        },
    ) { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.icona_dati_aziendali),
                contentDescription = null,
                modifier = Modifier.padding(top = 30.dp),
            )

            BravetroText(
                text = state.title,
                modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                textAlign = TextAlign.Center,
            )

            // The divider is wrapped in a Box so its vertical padding sets the gap above the
            // address without changing the divider itself.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.padding(top = 4.dp, bottom = 36.dp),
            ) {
                BravetroShortLineDivider()
            }

            BravetroText(
                text = state.address,
                style = BravetroTextStyle.bodyBodySemiboldGrey17PtLeft,
            )

            // The 50 dp side padding narrows the centred description.
            BravetroText(
                text = state.description,
                modifier = Modifier.padding(start = 50.dp, top = 20.dp, end = 50.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                style = BravetroTextStyle.bodyBodyRegularGreyLine3017PtCenter,
            )
        }
    }
}
