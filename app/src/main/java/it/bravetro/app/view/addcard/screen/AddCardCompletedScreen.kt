/*
 * Renders a white, vertically scrolling, centred screen whose every visible text, image and button
 * comes from one AddCardCompletedUIState. AddCardCompletedScreen stacks an image section, the
 * title and description, then optional refresh links, privacy banner and contact section, and ends
 * with FooterWithButtons. The image section either loads a remote URL or builds a card with
 * CompletedCardImages, which layers a banner, a card background, an optional logo and two texts.
 * No state is held beyond the remembered scroll position and link listeners. User actions go back
 * out only through the lambdas passed in.
 */
package it.bravetro.app.view.addcard.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.addcard.state.AddCardCompletedImageState
import it.bravetro.app.view.addcard.state.AddCardCompletedUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Stateless entry point. Each optional block is chosen from a state field: a non-empty
 * refreshLabel, a true showInfoPrivacyBanner, or a non-null contactUsSection. The two link
 * callbacks receive the tapped URL string from the text's link listener, and the three plain
 * callbacks are forwarded unchanged to buttons.
 */
@Composable
fun AddCardCompletedScreen(
    state: AddCardCompletedUIState,
    onContactUsCTAClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onRefreshRulesAndPrivacyClick: (linkToOpen: String) -> Unit,
    onRefreshLinkClick: (linkToOpen: String) -> Unit,
) {
    // The scroll state is remembered here, so the scroll position survives recompositions while
    // the screen stays in the composition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed top gap above the image. With the 35dp gap below, the image block gets 95dp of
        // spacing in total, plus the image's own height.
        Spacer(Modifier.height(60.dp))
        // The when covers both image states, a remote URL or a card drawn locally. A new state
        // subtype has to be handled here.
        when (val imgState = state.imageState) {
            is AddCardCompletedImageState.RemoteImage -> {
                // The width is 37% of the column, and FillWidth scales the image to that width
                // while keeping its aspect ratio. On a 360dp-wide screen the image is about 133dp
                // wide, and its height follows the image's proportions.
                BravetroAsyncImage(
                    model = imgState.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth(0.37f),
                    contentScale = ContentScale.FillWidth,
                )
            }

            is AddCardCompletedImageState.GeneratedCard -> {
                // The logo flag is passed separately, although it comes from the same imgState
                // here.
                CompletedCardImages(
                    showBravetroLogoOnCard = imgState.showBravetroLogoOnCard,
                    imgState = imgState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                )
            }
        }
        Spacer(Modifier.height(35.dp))
        // The title is capped at two lines with a 24sp line height. The 50dp side padding makes it
        // narrower than the description below, which uses 25dp.
        BravetroText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight()
                .padding(horizontal = 50.dp),
            text = state.title,
            color = BravetroColor.grey_scale_primary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            maxLines = 2,
        )
        // These three elements give 8dp above the short divider and 26dp below it, between the
        // title and the description.
        Spacer(Modifier.height(8.dp))
        BravetroShortLineDivider()
        Spacer(Modifier.height(26.dp))
        // The description has no maxLines, so long text grows the column, and the vertical scroll
        // takes up the extra height.
        BravetroText(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight()
                .padding(horizontal = 25.dp),
            text = state.description,
            color = BravetroColor.grey_scale_primary,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily.SansSerif,
        )

        // The label and both link texts are shown only when refreshLabel is non-empty. Link texts
        // with content are still hidden if the label is empty.
        if (state.refreshLabel.isNotEmpty()) {
            // The refresh block uses 10dp gaps: before the label, after the label, and after the
            // last link.
            Spacer(Modifier.height(10.dp))
            BravetroText(
                text = state.refreshLabel,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                fontSize = 17.sp,
                color = BravetroColor.grey_scale_primary,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily.SansSerif,
            )
            Spacer(Modifier.height(10.dp))
            // The second link is drawn above the first and goes to the rules/privacy callback.
            // refreshFirstLink below goes to onRefreshLinkClick, so keep the texts and callbacks
            // paired if you reorder them.
            BravetroText(
                text = state.refreshSecondLink,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                fontSize = 17.sp,
                color = BravetroColor.grey_scale_primary,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily.SansSerif,
                onLinkClickListener =
                remember(onRefreshRulesAndPrivacyClick) {
                    // The listener is remembered per callback, so it is rebuilt only when
                    // onRefreshRulesAndPrivacyClick changes. A null url is dropped without calling
                    // back, and the listener returns true in both cases.
                    LinkInterceptorHelper.OnLinkClickListener { url ->
                        if (url != null) {
                            onRefreshRulesAndPrivacyClick(url)
                        }
                        true
                    }
                },
            )
            BravetroText(
                text = state.refreshFirstLink,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                fontSize = 17.sp,
                color = BravetroColor.grey_scale_primary,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily.SansSerif,
                onLinkClickListener = remember(onRefreshLinkClick) {
                    // This is the same pattern as the link above, keyed on onRefreshLinkClick. A
                    // null url is ignored, and true is returned either way.
                    LinkInterceptorHelper.OnLinkClickListener { url ->
                        if (url != null) {
                            onRefreshLinkClick(url)
                        }
                        true
                    }
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        // This 24dp gap is always drawn, whether or not any of the optional sections below appear.
        Spacer(Modifier.height(24.dp))
        // The grey privacy banner and its trailing 24dp gap appear only when showInfoPrivacyBanner
        // is true.
        if (state.showInfoPrivacyBanner) {
            // The background is applied before the padding, so the grey fills the 28dp inner
            // padding too. The banner spans the full screen width with no side margin, unlike the
            // texts above.
            Column(
                modifier = Modifier
                    .background(BravetroColor.bg_grey_light)
                    .fillMaxWidth()
                    .padding(28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner title is left-aligned within a full-width box, with a 22sp line
                // height.
                BravetroText(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .fillMaxWidth(),
                    text = state.infoPrivacyTitle,
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp
                )
                Spacer(Modifier.height(24.dp))
                // Because of fillMaxWidth, the text box spans the banner's full width. The text
                // itself starts at the left because of TextAlign.Start.
                BravetroText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    text = state.infoPrivacyDescription,
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 15.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
            }
            Spacer(Modifier.height(24.dp))
        }
        // The contact section, its spacing and its CTA are drawn only when contactUsSection is
        // non-null.
        state.contactUsSection?.let {
            // Inside this block, it is the non-null contactUsSection, which supplies both the
            // label text and the CTA label.
            Spacer(Modifier.height(6.dp))
            BravetroText(
                text = it.label,
                modifier = Modifier
                    .padding(start = 37.dp, end = 37.dp, top = 10.dp)
                    .fillMaxWidth(),
                style = BravetroTextStyle.bodyTextRegularGrey14PtCenter
            )
            // A text-style button whose click goes straight to onContactUsCTAClick, with no
            // wrapping or remembering.
            BravetroButton.Text(
                text = it.ctaLabel,
                onClick = onContactUsCTAClick
            )
            Spacer(Modifier.height(20.dp))
        }
        // This weighted spacer is meant to take any height left over and push the footer buttons
        // toward the bottom. It sits inside a vertically scrolling column, so changes to the outer
        // modifiers change how much space it gets.
        Spacer(Modifier.weight(1f))
        // The footer receives the whole screen state and reads only the two button states from it.
        // The 16dp horizontal padding is applied before the footer's own fillMaxWidth.
        FooterWithButtons(
            state,
            modifier = Modifier.padding(horizontal = 16.dp),
            onPrimaryButtonClick = onPrimaryButtonClick,
            onSecondaryButtonClick = onSecondaryButtonClick
        )
        // Bottom gap below the primary button. It ends the scrollable content.
        Spacer(Modifier.height(44.dp))
    }
}

/**
 * Lays out up to two full-width buttons, stacked top-down. The optional stroke button comes first
 * and the filled primary button comes last.
 */
@Composable
fun FooterWithButtons(
    state: AddCardCompletedUIState,
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    // The caller's modifier is applied first, so the padding passed in insets the full-width
    // column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // This 30dp gap separates the footer from whatever sits above it, on top of the spacer
        // that precedes the footer in the caller.
        Spacer(Modifier.height(30.dp))
        // The lambda parameter shadows the screen state. Inside the block, state is the secondary
        // ButtonState. When it is null, the stroke button and its 16dp gap are both left out, and
        // the filled button is always drawn.
        state.secondaryButtonState?.let { state ->
            BravetroButton.Stroke(
                state = state,
                onClick = onSecondaryButtonClick
            )
            Spacer(Modifier.height(16.dp))
        }
        // The filled button reads bottomButtonState from the outer screen state, because the
        // shadowing lambda parameter above is out of scope here. Its click goes to
        // onPrimaryButtonClick.
        BravetroButton.Filled(
            state = state.bottomButtonState,
            onClick = onPrimaryButtonClick
        )
    }
}

/**
 * Draws a fixed-size card picture from a GeneratedCard state. A banner image sits behind, and the
 * card background sits in front, overlaid with an optional logo, the user name and the code, all
 * placed by fixed offsets from the card's top-left corner.
 */
@Composable
fun CompletedCardImages(
    showBravetroLogoOnCard: Boolean,
    imgState: AddCardCompletedImageState.GeneratedCard,
    modifier: Modifier = Modifier,
) {
    // These unpack the three card fields once, so the children below read plain values.
    val cardUserName = imgState.cardUserName
    val cardCode = imgState.cardCode
    val cardResId = imgState.cardImageResId
    // The card is drawn at a fixed 230x154 dp. The text and logo offsets below are measured
    // against this box, so resizing the card means retuning them.
    val cardWidth = 230.dp
    val cardHeight = 154.dp
    // Children of this box overlap. The banner is added first, so it draws behind the card box
    // that follows.
    BoxWithConstraints(
        modifier = modifier
            .padding(8.dp)
            .wrapContentSize()
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds the banner, card, logo and texts into one accessibility
                // node with this description. That is why each child image has a null
                // contentDescription.
                this.contentDescription = "Immagine carta"
            }
    ) {

        // The banner is 230 + 84 = 314dp wide, which is 42dp wider than the card on each side when
        // both are top-centred. FillWidth derives its height from the image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.icona_festonicarta),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(cardWidth + 84.dp), // dimensione del baner completo
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // This inner box wraps the card image, so its top-left corner is the card's top-left
        // corner. Every TopStart offset inside it is therefore relative to the card.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize()
        ) {
            // The explicit size fixes the image bounds at 230x154 dp. ContentScale.Inside then
            // shrinks a larger drawable to fit those bounds, keeps a smaller one at its own size,
            // and centres it.
            Image(
                painter = painterResource(cardResId),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(cardWidth, cardHeight)
                    .fillMaxSize(),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
            // The logo flag is taken from the parameter, not from imgState, so a caller can
            // override what the state says.
            if (showBravetroLogoOnCard) {
                // The logo is 91x21 dp, with its top-left corner placed 20dp in from the card's
                // top-left. The offset moves only where it is drawn, not the space it takes in
                // layout.
                Image(
                    painter = painterResource(id = R.drawable.logo_bravetro),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .width(91.dp)
                        .height(21.dp)
                        .offset(x = 20.dp, y = 20.dp),
                    contentDescription = null,
                )
            }
            // The user name sits 20dp from the card's left edge, lined up with the logo, and 78dp
            // down from the card's top.
            BravetroText(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = 20.dp, y = 78.dp),
                text = cardUserName,
                color = Color.White,
                fontSize = 17.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 28.sp
            )
            // The code sits at the same 20dp left inset, 98dp down. That is 20dp below the name's
            // top offset, in a smaller 13sp font.
            BravetroText(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = 20.dp, y = 98.dp),
                text = cardCode,
                color = Color.White,
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Preview-only composable that feeds fixed sample data into the real screen.
 */
@Preview
@Composable
fun PreviewAddCardCompletedScreen() {
    // This is sample data for the preview. It shows a generated card, the privacy banner and both
    // buttons, while refreshLabel and contactUsSection keep their defaults.
    val state = AddCardCompletedUIState(
        title = "La tua carta è stata aggiunta!",
        description =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed " +
                "do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim " +
                "veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo " +
                "consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum " +
                "dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, " +
                "sunt in culpa qui officia deserunt mollit anim id est laborum.",
        imageState =
        AddCardCompletedImageState.GeneratedCard(
            cardUserName = "Mario Rossi",
            cardCode = "0307000000998",
            cardImageResId = R.drawable.sfondo_la_tua_carta_bravetro,
        ),
        showInfoPrivacyBanner = true,
        infoPrivacyTitle = "Informativa Privacy",
        infoPrivacyDescription =
        "Hai appena ricevuto l’informativa  sul trattamento dei dati collegati alla tua carta fedeltà. " +
                "Per scoprire come la Cooperativa tratterà i tuoi dati su tutti i Canali online a marchio " +
                "Bravetro   CLICCA QUI",
        bottomButtonState =
        ButtonState(
            label = "CONTINUA LA NAVIGAZIONE",
        ),
        secondaryButtonState =
        ButtonState(
            label = "Boh",
        ),
    )
    // Every callback is a no-op, so taps in the preview have no effect.
    AddCardCompletedScreen(
        state = state,
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {},
        onRefreshRulesAndPrivacyClick = {},
        onRefreshLinkClick = {},
        onContactUsCTAClick = {}
    )
}
