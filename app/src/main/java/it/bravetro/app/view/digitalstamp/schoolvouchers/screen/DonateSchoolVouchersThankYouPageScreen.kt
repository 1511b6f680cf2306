/*
 * Builds a scrollable thank-you page from a DonateSchoolVouchersThankYouPageUIState: a titled top
 * bar, an image loaded from a URL, a title, three centered text blocks, an optional card of social
 * share icons and a filled bottom button. Besides the scroll position, the only remembered values
 * are the top bar state, rebuilt when the title changes, and one click lambda per share button.
 * Share buttons flow from the state list into the first SocialShareIcon overload, which unpacks
 * the icon and text and passes them to the second overload that draws the tappable image.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersThankYouPageUIState

/**
 * Thank-you screen shown after a donation. It renders the state as given, and all clicks are
 * passed back through the two callbacks.
 */
@Composable
fun DonateSchoolVouchersThankYouPageScreen(
    state: DonateSchoolVouchersThankYouPageUIState,
    onSocialShareClick: (button: DonateSchoolVouchersThankYouPageUIState.SocialShareButton) -> Unit,
    onSeeDonationsClicked: () -> Unit
) {
    // The Scaffold's paddingValues are applied before the scroll modifier, so scrolling content
    // stays clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BravetroTopBar(state = remember(state.topBarTitle) { BravetroTopBarState(state.topBarTitle) })
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 15.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Vertical gaps between blocks are fixed at 30dp or 40dp. Modifier.size on a
                // Spacer sets both width and height, but inside a Column only the height affects
                // the spacing.
                Spacer(modifier = Modifier.size(30.dp))
                // The image is decorative (null description), so screen readers skip it. It takes
                // 40% of the width left after the 15dp side padding.
                BravetroAsyncImage(
                    model = state.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.4f),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.size(40.dp))
                // Each text block adds 20dp of horizontal padding on top of the column's 15dp, so
                // text wraps 35dp in from each screen edge.
                BravetroText(
                    text = state.title,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.titleTitleBoldGrey28Pt
                )
                Spacer(modifier = Modifier.size(40.dp))
                BravetroText(
                    text = state.text1,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
                )
                Spacer(modifier = Modifier.size(30.dp))
                // Here fontSize 22sp is passed along with the style, and the text is centered no
                // matter how the style is named. Together these set this block apart from the two
                // plain body texts around it.
                BravetroText(
                    text = state.text2,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodySemiboldOrange17PtRight,
                    fontSize = 22.sp
                )
                Spacer(modifier = Modifier.size(30.dp))
                BravetroText(
                    text = state.text3,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
                )
                Spacer(modifier = Modifier.size(30.dp))
                Spacer(modifier = Modifier.weight(1f))
                // With no share buttons the whole card, including its heading, is omitted rather
                // than shown empty.
                if(state.socialShareButtons.isNotEmpty()) {
                    // The card spans the full column width, which is already inset 15dp on each
                    // side. It uses the light grey container color instead of the default card
                    // color.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = BravetroColor.grey_scale_light,
                        )
                    ) {
                        // Padding comes before fillMaxWidth, so the inner content is 40dp narrower
                        // than the card and the heading and icons are centered within that space.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 20.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            BravetroText(
                                text = state.shareOnText,
                                textAlign = TextAlign.Center,
                                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                                fontSize = 15.sp
                            )
                            Spacer(modifier = Modifier.size(20.dp))
                            // The Row is only as wide as its content, and the parent Column
                            // centers it, so the icons stay grouped in the middle. If there are
                            // many buttons, the row does not wrap onto a new line.
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A 15dp gap goes only before buttons after the first, so n
                                // buttons get n-1 gaps. For example, three 40dp icons take 3*40 +
                                // 2*15 = 150dp of row width.
                                state.socialShareButtons.forEachIndexed { index, button ->
                                    if (index != 0) {
                                        val previousButton = state.socialShareButtons[index - 1]
                                        Spacer(modifier = Modifier.width(15.dp))
                                    }
                                    // The remember call is keyed on both the callback and the
                                    // button, so the same lambda is kept across recompositions
                                    // until either one changes. A tap calls onSocialShareClick
                                    // with this specific button.
                                    SocialShareIcon(
                                        socialShareButton = button,
                                        onClick = remember(onSocialShareClick, button) {
                                            { onSocialShareClick(button) }
                                        })
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.size(30.dp))
                // The bottom button is shown whether or not any share buttons exist.
                BravetroButton.Filled(
                    text = state.bottomButtonText,
                    onClick = onSeeDonationsClicked
                )
                // This closing 30dp gap keeps the bottom button off the bottom edge once the
                // content is scrolled to its end.
                Spacer(modifier = Modifier.size(30.dp))
            }
        }
    )
}

/**
 * Adapts a UI-state share button to the overload below by passing its icon and accessibility text.
 */
@Composable
fun SocialShareIcon(
    socialShareButton: DonateSchoolVouchersThankYouPageUIState.SocialShareButton,
    onClick: () -> Unit
) = SocialShareIcon(socialShareButton.iconResId, socialShareButton.accessibilityText, onClick)


/**
 * Draws one share icon as a 40dp icon button that calls onClick when tapped. iconResId must name a
 * drawable resource, because painterResource loads it directly.
 */
@Composable
fun SocialShareIcon(
    @DrawableRes iconResId: Int,
    accessibilityText: String, onClick: () -> Unit
) {
    // IconButton provides the click handling and its press feedback. The 40dp size fixes the touch
    // target, and the image is centered inside it at its own size.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp)
    ) {
        // accessibilityText is what screen readers announce for this otherwise unlabeled icon
        // button.
        Image(
            painter = painterResource(iconResId),
            contentDescription = accessibilityText
        )
    }
}
