/*
 * Draws a thank-you screen entirely from one RefreshCampaignThankYouPageState and keeps no state
 * of its own. Each optional field is drawn only when it is non-null, and its trailing spacer is
 * drawn with it, so a missing field closes up the layout instead of leaving a gap. Taps on links
 * in the two bottom texts go out through their own callbacks with the tapped URL. The button and
 * back-button clicks go out through onNext and onBackPressed.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.refreshCampaign.destination.BackButton
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * onBravetroItClick and onRulesAndPrivacyClick receive the URL of the link that was tapped. onNext
 * and onBackPressed receive nothing.
 */
@Composable
fun RefreshCampaignThankYouPageScreen(
    state: RefreshCampaignThankYouPageState,
    onBackPressed: () -> Unit,
    onBravetroItClick: (String) -> Unit,
    onRulesAndPrivacyClick: (String) -> Unit,
    onNext: () -> Unit
) {
    // The Scaffold's content padding goes on the Box. This keeps the column inside whatever area
    // the Scaffold leaves for content.
    Scaffold { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(48.dp))

                // The image is skipped both when imageUrl is null and when it is empty. The text
                // fields below render for any non-null value, including "". For example, imageUrl
                // = "" leaves the 48dp and 78dp spacers back to back, a 126dp gap.
                state.imageUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        // The image takes a third of the column width that remains after the 15dp
                        // side padding. ContentScale.Inside only scales the image down to fit,
                        // never up.
                        BravetroAsyncImage(
                            model = it,
                            modifier = Modifier.fillMaxWidth(0.33f),
                            contentScale = ContentScale.Inside
                        )
                    }

                // This spacer is drawn even without an image, so the title never sits closer than
                // 126dp to the top.
                Spacer(Modifier.height(78.dp))

                state.title
                    ?.also {
                        BravetroText(
                            text = it.toBold(),
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242
                        )
                        Spacer(Modifier.height(40.dp))
                    }

                // The divider and the 20dp spacer after it have no condition, so they show even
                // when every text field is null.
                BravetroShortLineDivider()

                Spacer(Modifier.height(20.dp))

                state.firstDescription
                    ?.also {
                        BravetroText(
                            text = it,
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
                        )
                        Spacer(Modifier.height(20.dp))
                    }

                state.secondDescription
                    ?.also {
                        // The 19dp padding here adds to the column's 15dp padding. This text is
                        // therefore inset 34dp on each side, narrower than the first description.
                        BravetroText(
                            modifier = Modifier.padding(horizontal = 19.dp),
                            text = it,
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
                        )
                        Spacer(Modifier.height(34.dp))
                    }

                // Row 2 is placed above row 1 on screen. Its links go to onRulesAndPrivacyClick,
                // while row 1's links go to onBravetroItClick.
                state.bottomDescriptionRow2
                    ?.also {
                        BravetroText(
                            text = it,
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.captionFootBoldGrey14PtLeft,
                            onLinkClickListener = remember(onRulesAndPrivacyClick) {
                                // Keying remember on the callback keeps one listener instance
                                // across recompositions. A new listener is built only when a
                                // different callback is passed in.
                                LinkInterceptorHelper.OnLinkClickListener { linkUrl ->
                                    onRulesAndPrivacyClick(linkUrl)
                                    true
                                }
                            }
                        )

                        Spacer(Modifier.height(24.dp))
                    }

                state.bottomDescriptionRow1
                    ?.also {
                        BravetroText(
                            text = it,
                            textAlign = TextAlign.Center,
                            style = BravetroTextStyle.captionFootBoldGrey14PtLeft,
                            onLinkClickListener = remember(onBravetroItClick) {
                                LinkInterceptorHelper.OnLinkClickListener { linkUrl ->
                                    onBravetroItClick(linkUrl)
                                    true
                                }
                            }
                        )

                        Spacer(Modifier.height(24.dp))
                    }

                // The weight(1f) spacer takes whatever vertical space is left over, which pins the
                // button near the bottom. If the content above fills the height, the spacer
                // shrinks to zero.
                Spacer(Modifier.weight(1f))

                state.bottomButton?.also {
                    // Only the label of ButtonState is read here.
                    BravetroButton.Filled(text = it.label, onClick = onNext)
                    Spacer(Modifier.height(30.dp))
                }
            }
        }

        // The back button is emitted in the Scaffold content after the Box, so it is drawn over it
        // rather than laid out in the column. It appears only when backButton is non-null and
        // isVisible is true.
        state.backButton
            ?.takeIf { it.isVisible }
            ?.also { btnState ->
                BackButton(
                    text = btnState.label,
                    onClick = onBackPressed
                )
            }
    }
}

@Composable
@Preview(showBackground = true)
fun ScreenPreview() {
    // imageUrl is null, so the preview shows no image. The title, both descriptions, row 1 and the
    // button are the parts this preview supplies.
    val state = RefreshCampaignThankYouPageState(
        imageUrl = null,
        title = "Thank You!",
        firstDescription = "Your campaign has been refreshed successfully.",
        secondDescription = "Check out the new updates.",
        bottomDescriptionRow1 = "Click the button below to continue.",
        bottomButton = ButtonState(label = "Continue")
    )
    // All four callbacks are no-ops, so taps in the preview do nothing.
    RefreshCampaignThankYouPageScreen(
        state = state,
        onBackPressed = {},
        onBravetroItClick = {},
        onRulesAndPrivacyClick = {},
        onNext = {}
    )
}
