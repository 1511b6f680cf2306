/*
 * Renders the start page of a card request flow as a scrollable Compose screen driven only by a
 * state object, and reports taps through a single action callback. AddCardPlusStartScreen reads an
 * optional top bar state and an optional static part. When the static part is null, every text
 * falls back to an empty string and the top image and filled button are left out. The two text
 * buttons and the filled button emit OpenInformative, OpenRules and RequestCard, and the screen
 * does nothing else with them, so the caller's onAction handles the result. A preview composable
 * builds sample state for the IDE design view.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStartState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStartStaticPart

/**
 * Stateless, so it recomposes whenever a new state instance is passed in.
 */
@Composable
fun AddCardPlusStartScreen(
    state: AddCardPlusStartState,
    onAction: (AddCardPlusStartAction) -> Unit,
) {
    // Remembered so the scroll position survives recomposition, because the stacked content can be
    // taller than the screen.
    val scrollState = rememberScrollState()

    // The topBar slot stays empty when topBarState is null, and the content is then padded only by
    // the Scaffold's own insets.
    Scaffold(
        topBar = {
            state.topBarState?.let { BravetroTopBar(it) }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon and its 19dp top and 59dp bottom padding exist only when a resource id
                // is set. Without one, the divider moves to the top of the column.
                state.staticPart?.topImageResId?.let {
                    BravetroIcon(
                        resId = it,
                        modifier = Modifier.padding(top = 19.dp, bottom = 59.dp),
                    )
                }
                BravetroShortLineDivider()

                BravetroText(
                    text = state.staticPart?.title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 24.dp, end = 15.dp, bottom = 30.dp),
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
                    textAlign = TextAlign.Center,
                )
                // toBold runs only on a non-null description. A null description or static part
                // skips it and shows an empty string.
                BravetroText(
                    text = state.staticPart?.description?.toBold() ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 20.dp),
                    style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                    textAlign = TextAlign.Center,
                )
                // This nested column lays the bullet section on a full-width grey background. Its
                // texts align to the start, unlike the centred content around it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(BravetroColor.grey_scale_light),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BravetroText(
                        text = state.staticPart?.bulletListTitle ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 28.dp, top = 24.dp, end = 28.dp, bottom = 22.dp),
                        style = BravetroTextStyle.bodyTextSemiboldGrey15PtCenter,
                    )
                    // The bullet list is one string, so its own line breaks form the visible
                    // items, as with the "\n" separators in the preview.
                    BravetroText(
                        text = state.staticPart?.bulletList ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 28.dp, top = 0.dp, end = 28.dp, bottom = 24.dp),
                        style = BravetroTextStyle.captionFootnoteRegular13Pt,
                    )
                }
                BravetroText(
                    text = state.staticPart?.bottomText?.toBold() ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 46.dp, vertical = 30.dp),
                    style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
                    textAlign = TextAlign.Center,
                )
                // Only the link's label is read here, not its url. Opening the target is left to
                // whoever handles OpenInformative.
                BravetroButton.Text(
                    text = state.staticPart?.informativeLink?.label ?: "",
                    onClick = {
                        onAction(AddCardPlusStartAction.OpenInformative)
                    },
                )
                BravetroButton.Text(
                    text = state.staticPart?.rulesLink?.label ?: "",
                    onClick = {
                        onAction(AddCardPlusStartAction.OpenRules)
                    },
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The whole ButtonState, including its label and enabled flag, goes to the filled
                // button. A null bottomButton removes the button, but the 20dp and 22dp spacers
                // still render.
                state.staticPart?.bottomButton?.let {
                    BravetroButton.Filled(
                        state = it,
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
                        onClick = {
                            onAction(AddCardPlusStartAction.RequestCard)
                        },
                    )
                }
                Spacer(modifier = Modifier.height(22.dp))
            }
        },
    )
}

@Preview
@Composable
fun AddCardPlusStartPreview() {
    // Sample state for the preview, with no top bar state, so the preview shows no top bar. The
    // action callback ignores every action.
    AddCardPlusStartScreen(
        state = AddCardPlusStartState(
            staticPart = AddCardPlusStartStaticPart(
                topImageResId = R.drawable.carta_insieme_plus,
                title = "Card Title",
                description = "This is a sample card description.",
                bulletListTitle = "Features:",
                bulletList = "• Feature 1\n• Feature 2\n• Feature 3",
                bottomText = "Additional information at the bottom.",
                informativeLink = Link(
                    label = "LEGGI L'INFORMATIVA",
                    url = UrlInfo(),
                ),
                rulesLink = Link(
                    label = "VAI AL REGOLAMENTO",
                    url = UrlInfo(),
                ),
                bottomButton = ButtonState(
                    label = "Submit",
                    isEnabled = true,
                ),
            ),
        ),
        onAction = {},
    )
}
