/*
 * Lays out the collection hub inside a Scaffold whose top bar comes from the state's static part.
 * A scrolling column holds the full-width header image, the centred header text, and then each
 * entry of hubCards drawn by HubCard. The screen keeps no state of its own, so the caller decides
 * what each tap does.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampHubUIState

/**
 * The collection hub: header image and text (its links go to onWidgetAction), then one card for
 * each section, which reports its key when tapped.
 */
@Composable
fun DigitalStampHubScreen(
    uiState: DigitalStampHubUIState,
    onWidgetAction: (title: String, url: String) -> Unit,
    onTapCard: (DigitalStampHubUIState.HubCardEditorialKeys) -> Unit,
) {
    // The cards are plain children of a scrolling Column rather than lazy items, so every card is
    // composed even when it is off screen; innerPadding keeps the column below the top bar.
    Scaffold(
        topBar = { BravetroTopBar(state = uiState.staticPart.topBarState) },
        containerColor = BravetroColor.neutral_white,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // FillWidth scales the image to the column width and lets its height follow the
            // image's aspect ratio; with a null contentDescription, screen readers skip it.
            BravetroAsyncImage(
                model = uiState.staticPart.headerImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            BravetroText(
                text = uiState.staticPart.headerText,
                style = BravetroTextStyle.bodyTextRegularGrey15PtCenter,
                onLinkClick = onWidgetAction,
                modifier = Modifier.padding(20.dp),
            )
            // Cards follow the order of hubCards, and an empty list leaves only the header. A
            // spacer follows every card, including the last, so it also leaves a 15 dp margin at
            // the bottom.
            uiState.hubCards.forEach { card ->
                HubCard(card, onTapCard)
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * padding comes before clickable in the chain, so the 15 dp side margins are outside the touch
 * area. A tap anywhere on the card, image and texts included, sends card.key.
 */
@Composable
private fun HubCard(
    card: DigitalStampHubUIState.HubCardState,
    onTapCard: (DigitalStampHubUIState.HubCardEditorialKeys) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .clickable { onTapCard(card.key) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        BravetroAsyncImage(
            model = card.image,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        BravetroText(
            text = card.title,
            style = BravetroTextStyle.titleTitleBoldBlack17PtLeft,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp, top = 15.dp),
        )
        BravetroText(
            text = card.description,
            style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft,
            modifier = Modifier.padding(15.dp),
        )
    }
}
