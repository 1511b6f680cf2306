/*
 * Renders a scrolling entry screen from a ThunEntryUIState: a top bar, then two cards stacked with
 * 10 dp gaps. The screen keeps no state of its own. Every text, image URL and visibility flag
 * comes from the state, and every click goes back out through the callbacks passed in. The second
 * card branches on the kind of SecondSection: a User may get a scan button and a nested credits
 * card, a Guest gets a login button, and Invalid gets neither. A preview builds sample state with
 * empty callbacks.
 */
package it.bravetro.app.view.sustainability.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.sustainability.state.ThunEntryUIState

/**
 * Public entry point. It wires each callback to exactly one button: webViewButtonClicked to the
 * first card, and the other three to the second card. Callers recompose the screen by passing a
 * new state.
 */
@Composable
fun ThunEntryScreen(
    state: ThunEntryUIState,
    webViewButtonClicked: () -> Unit,
    loginButtonClicked: () -> Unit,
    scanQrButtonClicked: () -> Unit,
    creditsButtonClicked: () -> Unit,
) {
    // The padding the Scaffold reserves for the top bar is applied before the horizontal margins
    // and the scroll. This keeps content below the toolbar, and only the area inside these
    // paddings scrolls.
    Scaffold(
        topBar = {
            BravetroTopBar(state = state.toolbarTitleModule)
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(start = 15.dp, end = 15.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // The web view callback is passed by position, so it must stay the second parameter of
            // FirstSection.
            FirstSection(section = state.firstSectionModel, webViewButtonClicked)

            Spacer(modifier = Modifier.height(10.dp))
            // SecondSection gets all three remaining callbacks even though each variant uses at
            // most two. This keeps one call site whatever the state's variant is.
            SecondSection(
                section = state.secondSectionModel,
                loginButtonClicked = loginButtonClicked,
                scanQrButtonClicked = scanQrButtonClicked,
                creditsButtonClicked = creditsButtonClicked,
            )

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * White card with a cropped image, a centred description and an optional button. The children
 * stack vertically because the Card content is a column scope.
 */
@Composable
private fun FirstSection(
    section: ThunEntryUIState.FirstSection,
    webViewButtonClicked: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        BravetroAsyncImage(
            modifier = Modifier
                .fillMaxWidth(),
            model = section.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // The bottom padding comes after fillMaxWidth, so it adds space inside the measured width.
        // This keeps a 12 dp gap under the text even when the button is hidden.
        BravetroText(
            text = section.description,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            modifier = Modifier
                .padding(start = 22.dp, end = 22.dp, top = 19.dp)
                .fillMaxWidth()
                .padding(bottom = 12.dp),
        )
        // When showButton is false, the card ends after the description and webViewButtonClicked
        // is never reachable from this screen.
        if (section.showButton) {
            BravetroButton.Filled(
                text = section.buttonLabel,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 14.dp),
                onClick = webViewButtonClicked,
            )
        }
    }
}

/**
 * Grey card whose image, title, description and bottom label come from the SecondSection base
 * type. These render for every variant, so only the middle action area changes with the subtype.
 */
@Composable
private fun SecondSection(
    section: ThunEntryUIState.SecondSection,
    loginButtonClicked: () -> Unit,
    scanQrButtonClicked: () -> Unit,
    creditsButtonClicked: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = BravetroColor.grey_scale_light,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        BravetroAsyncImage(
            modifier = Modifier
                .fillMaxWidth(),
            model = section.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        BravetroText(
            text = section.title,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, top = 19.dp)
                .fillMaxWidth(),
        )

        BravetroText(
            text = section.description,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            modifier = Modifier
                .padding(start = 22.dp, end = 22.dp, top = 19.dp)
                .fillMaxWidth(),
        )
        // The smart cast lets each branch read fields that only exist on User or Guest, such as
        // showScannerButton or creditsCard.
        when (section) {
            is ThunEntryUIState.SecondSection.User -> {
                // The scan button and the credits card are independent. A User can show either,
                // both or neither.
                if (section.showScannerButton) {
                    BravetroButton.Filled(
                        text = section.buttonLabel,
                        modifier = Modifier.padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 12.dp,
                            bottom = 14.dp,
                        ),
                        onClick = scanQrButtonClicked,
                    )
                }
                // A null creditsCard draws nothing, and creditsButtonClicked then has no control
                // on screen.
                section.creditsCard?.let {
                    CreditsCard(state = it, creditsButtonClicked = creditsButtonClicked)
                }
            }

            is ThunEntryUIState.SecondSection.Guest -> {
                // Guests always see this button, with no visibility flag. It reuses the same
                // padding as the scan button, so both variants keep the same layout.
                BravetroButton.Filled(
                    text = section.buttonLabel,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 12.dp,
                        bottom = 14.dp,
                    ),
                    onClick = loginButtonClicked,
                )
            }

            // Invalid still shows the shared image and texts above and the bottom label below,
            // just with no action.
            ThunEntryUIState.SecondSection.Invalid -> {}
        }
        // The start padding is 20 dp, while the end padding is 22 dp.
        BravetroText(
            text = section.bottomLabel,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            modifier = Modifier
                .padding(start = 20.dp, end = 22.dp, top = 19.dp, bottom = 21.dp)
                .fillMaxWidth(),
        )
    }
}

/**
 * Public so it can be reused with a caller-supplied modifier. The incoming modifier comes first in
 * the chain, so the caller's settings apply outside this card's own width and 12/10 dp margins.
 */
@Composable
fun CreditsCard(
    state: ThunEntryUIState.SecondSection.User.CreditsCard,
    creditsButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 16.dp, end = 15.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No height is given. The image is sized only by its width fraction and its own
            // content.
            BravetroAsyncImage(
                model = state.topImageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.1234f),
            )
            BravetroText(
                text = state.creditsTitle,
                style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft,
                modifier = Modifier.padding(top = 8.dp),
            )
            BravetroText(
                text = state.creditsDescription,
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
                modifier = Modifier.padding(top = 16.dp),
            )
            // The credits value gets weight(1f), so it takes all leftover width. That pushes the
            // show-all label and the arrow to the end of the row. With a long credits string, the
            // value wraps or shrinks instead of the label and arrow.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
            ) {
                BravetroText(
                    text = state.credits,
                    style = BravetroTextStyle.titleTitleBoldOrange28Pt,
                    modifier = Modifier.weight(1f),
                )
                // The label is plain text. Only the icon button below triggers
                // creditsButtonClicked.
                BravetroText(
                    text = state.showAllLabel,
                    style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                    modifier = Modifier.padding(end = 5.dp),
                )
                // This is the only control in the card that fires the callback.
                BravetroIconButton(R.drawable.ic_arrow_right_orange, onClick = creditsButtonClicked)
            }
        }
    }
}

/**
 * Design-time preview only. It renders the User variant with no credits card set.
 */
@Preview
@Composable
fun ThunEntryScreenPreview() {
    // The omitted fields, such as image URLs, showButton, showScannerButton and creditsCard, take
    // whatever defaults the state constructors declare.
    val state = ThunEntryUIState(
        firstSectionModel = ThunEntryUIState.FirstSection(
            description = "Dal 19 giugno al 24 settembre 2023 vai in negozio e, con una spesa minima di 15 €, riceverai un bollino per richiedere i premi della Collection Alessi.",
            buttonLabel = "SCOPRI DI PIU SULLA COLLECTION THUN",
        ),
        secondSectionModel = ThunEntryUIState.SecondSection.User(
            title = "Premia te e l'ambiente",
            description = "Dal 19 giugno al 24 settembre 2023 vai in negozio e, con una spesa minima di 15 €, riceverai un bollino per richiedere i premi della Collection Alessi.",
            buttonLabel = "SCANSIONA CODICE QR",
            bottomLabel = "Scopri di più sull’iniziativa di sostenibilità ambientale FORESTIAMO INSIEME L’ITALIA. Per maggiori informazioni sul concorso “Premia te e l’ambiente”, ti invitiamo a leggere il regolamento",
        ),
    )

    // All callbacks are no-ops, so the buttons render but do nothing in the preview.
    ThunEntryScreen(
        state = state,
        loginButtonClicked = {},
        webViewButtonClicked = {},
        scanQrButtonClicked = {},
        creditsButtonClicked = {},
    )
}
