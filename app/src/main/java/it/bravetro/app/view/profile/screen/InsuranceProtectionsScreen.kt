/*
 * Renders the insurance protections profile screen from an InsurancesMyProtectionsUIState.Valid
 * value. The public composable puts a Scaffold around the state's top bar and picks one body by
 * subtype: an empty layout with an image, texts and a bottom button, a lazy list of cards, or an
 * offline placeholder. The list is built through LazyListScope extensions in a fixed order: the
 * header, then the active section, then the non-active section. Each section adds a title item and
 * then one item per card. One grayscale ColorMatrix is made in the filled body and passed down to
 * every card image, while the card's text column is grayed and faded by the same
 * deactivatedGraphics flag.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.grayScale
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.profile.state.InsurancesMyProtectionsUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Each callback is only forwarded: the button callback reaches only the NotFilled body, and the
 * link callback reaches only the Filled body.
 */
@Composable
fun InsurancesMyProtectionsScreen(
    state: InsurancesMyProtectionsUIState.Valid,
    onEmptyScreenButtonClicked: () -> Unit,
    onHeaderLinkClicked: () -> Unit
) {
    // The Scaffold padding is applied to the Box so the content starts below the top bar.
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) }
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
            Alignment.TopStart
        ) {
            // The OfflineError state is passed directly as the placeholder state and centered in
            // the Box, unlike the other branches, which fill it.
            when (state) {
                is InsurancesMyProtectionsUIState.NotFilled ->
                    NotFilledScreen(state, onEmptyScreenButtonClicked)
                is InsurancesMyProtectionsUIState.Filled ->
                    FilledScreen(state, onHeaderLinkClicked)
                is InsurancesMyProtectionsUIState.OfflineError ->
                    CommonPlaceholder(
                        state = state,
                        modifier = Modifier.align(Alignment.Center)
                    )
            }
        }
    }
}

/**
 * Lays the empty state out top to bottom in one full-size Column: image, title, description, then
 * the button at the bottom.
 */
@Composable
private fun NotFilledScreen(
    filled: InsurancesMyProtectionsUIState.NotFilled,
    onEmptyScreenButtonClicked: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Spacer(
            Modifier
                .height(45.dp)
        )
        // Takes half the available width and scales the picture to that width, so its height
        // follows the image's own aspect ratio.
        BravetroAsyncImage(
            model = filled.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.5f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(
            Modifier
                .height(45.dp)
        )
        // The title and the description use different horizontal padding, 20dp and 15dp. The
        // description's 15dp matches the button below.
        BravetroText(
            text = filled.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularSpacingGrey22PtCenter
        )
        Spacer(
            Modifier
                .height(16.dp)
        )
        BravetroText(
            text = filled.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft
        )
        // Takes all leftover height so the button sits at the bottom, above the navigation bar
        // inset.
        Spacer(
            Modifier
                .weight(1f)
        )
        // The button state comes from the UI state, and only the click handler is supplied here.
        BravetroButton.Filled(
            state = filled.bottomButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            onClick = onEmptyScreenButtonClicked
        )
        // Keeps 20dp between the button and the navigation bar inset that the Column already pads
        // for.
        Spacer(
            Modifier
                .height(20.dp)
        )
    }
}

@Composable
private fun FilledScreen(
    filled: InsurancesMyProtectionsUIState.Filled,
    onHeaderLinkClicked: () -> Unit
) {
    // Grayscale matrix applied to the images of deactivated cards
    val bwColorMatrix = remember {
        // With no keys, remember keeps this one matrix for as long as the composable stays in the
        // composition, so all cards share the same instance.
        ColorMatrix().apply {
            // A saturation of 0 turns every color into a gray of matching brightness.
            setToSaturation(0f)
        }
    }
    // The 10dp spacedBy gap is added between every pair of items (header, section titles and cards
    // alike), on top of their own padding.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The header is always added, even when both sections are null.
        header(filled.header, onHeaderLinkClicked)
        // Active cards are listed before non-active ones. A null section adds no items, not even
        // its title.
        section(filled.activeProductsCards, bwColorMatrix)
        section(filled.notActiveProductsCards, bwColorMatrix)
    }
}

/**
 * A non-null section with an empty card list still emits its title item, followed by zero cards.
 * The let result is returned, so for a null section the function yields null.
 */
fun LazyListScope.section(
    section: InsurancesMyProtectionsUIState.Filled.Section?,
    bwColorMatrix: ColorMatrix
) = section?.let {
    sectionTitle(it.title)
    cards(it.cards, bwColorMatrix)
}

fun LazyListScope.header(
    header: String,
    onHeaderLinkClicked: () -> Unit
) {
    item {
        // remember(onHeaderLinkClicked) builds a new listener only when the callback instance
        // changes. If the caller passes a fresh lambda on each recomposition, the listener is
        // rebuilt each time.
        BravetroText(
            text = header,
            style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
            modifier = Modifier.fillMaxWidth(),
            onLinkClickListener = remember(onHeaderLinkClicked) {
                // The link itself is ignored, so any link in the header fires the same callback
                // and the listener always returns true.
                LinkInterceptorHelper.OnLinkClickListener {
                    onHeaderLinkClicked()
                    true
                }
            }
        )
        // The spacer sits inside the header item, not as its own list item, so it adds to the
        // list's 10dp gap rather than replacing it.
        Spacer(
            modifier = Modifier.height(15.dp)
        )
    }
}

fun LazyListScope.sectionTitle(
    title: String
) {
    // The 10dp horizontal padding adds to the list's 16dp content padding, so titles are inset
    // further than the cards.
    item {
        BravetroText(
            text = title,
            style = BravetroTextStyle.bodyTextBoldBlack15PtLeft,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 15.dp)
        )
    }
}

/**
 * No key is given, so each card item is identified by its position in the list. The contentType
 * lambda returns null for every card, so all cards share one content type.
 */
fun LazyListScope.cards(
    cards: List<InsurancesMyProtectionsUIState.Filled.Section.Card>,
    bwColorMatrix: ColorMatrix
) = items(cards, contentType = { null }) { card ->
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 7.dp),
    ) {
        // The Row is as tall as the taller of its two children's intrinsic heights. That fixed
        // height is what lets the inner column's weighted spacer take up the gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image gets 0.3 of the row width and the column gets 0.7. The height is width
            // divided by 0.76, so a 76dp wide image is 100dp tall. Only deactivated cards get the
            // grayscale filter.
            BravetroAsyncImage(
                model = card.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.3f)
                    .aspectRatio(0.76f)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillWidth,
                colorFilter = if (card.deactivatedGraphics) {
                    ColorFilter.colorMatrix(bwColorMatrix)
                } else null
            )
            // Deactivated cards are shown by two separate means: the image gets a color filter,
            // and this text column gets the grayScale modifier and 0.6 alpha. The image itself is
            // never faded.
            Column(
                Modifier
                    .weight(0.7f)
                    .padding(10.dp)
                    .grayScale(card.deactivatedGraphics)
                    .alpha(
                        if (card.deactivatedGraphics) {
                            0.6f
                        } else {
                            1f
                        }
                    ),
                Arrangement.Top,
                Alignment.Start
            ) {
                // Title and date are clipped to one line each. The activation text has no line
                // limit.
                BravetroText(
                    text = card.title,
                    color = BravetroColor.grey_scale_primary,
                    style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                    maxLines = 1
                )
                Spacer(
                    Modifier
                        .height(7.dp)
                )
                // The date sets its font size directly and passes no style, unlike the title.
                BravetroText(
                    text = card.date,
                    color = BravetroColor.grey_44,
                    fontSize = 14.sp,
                    maxLines = 1
                )
                // Pushes the activation text to the bottom edge of the card. This only works
                // because the Row height is fixed by IntrinsicSize.Max.
                Spacer(
                    Modifier
                        .weight(1f)
                )
                // The activation text is green on active cards and grey on deactivated ones.
                BravetroText(
                    text = card.activationText,
                    color = if (card.deactivatedGraphics) {
                        BravetroColor.grey_scale_primary
                    } else {
                        BravetroColor.default_green
                    },
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}
