/*
 * Renders a scrollable list of brand cards under a top bar, driven entirely by a screen state and
 * reporting taps through one action callback. BravetroBrandsScreen wraps BrandsList in a Scaffold;
 * BrandsList puts a Header item followed by one Brand item per entry. Each Brand stacks a cover
 * card, an overlapping info card and an optional chip in one Box. The composables hold no state of
 * their own: every value comes from BrandState, and both tap targets build an action from that
 * state and hand it to the same callback.
 */
package it.bravetro.app.view.brands

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroChip
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.brands.states.BrandState
import it.bravetro.app.view.brands.states.BravetroBrandsState

@Composable
fun BravetroBrandsScreen(
    state: BravetroBrandsState,
    onAction: (action: BravetroBrandsAction) -> Unit
) {
    // The Scaffold's padding is applied inside the white Column so the list starts below the top
    // bar instead of under it.
    Scaffold(
        topBar = { BravetroTopBar(state = state.titleToolbarModule) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list fills the column, so the column's centering has no visible effect on it.
            BrandsList(
                headerLabel = state.headerLabel,
                brands = state.brandsList,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun BrandsList(
    headerLabel: String,
    brands: List<BrandState>,
    onAction: (BravetroBrandsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // There is no top content padding because the header item supplies its own 20dp top padding.
    val padding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 20.dp)
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = padding,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The header is a list item rather than a fixed element, so it scrolls away with the
        // cards; the 10dp spacedBy also applies below it, adding to its own 10dp bottom padding
        // for a 20dp gap.
        item { Header(headerLabel) }
        // No key is given, so items are identified by position; an empty brands list leaves only
        // the header.
        items(
            items = brands
        ) { brand ->
            Brand(
                brandState = brand,
                onBrandClick = onAction
            )
        }
    }
}

@Composable
private fun Header(
    headerLabel: String,
    modifier: Modifier = Modifier
) {
    BravetroText(
        modifier = modifier
            .padding(
                top = 20.dp,
                bottom = 10.dp
            )
            .fillMaxWidth(),
        text = headerLabel,
        textAlign = TextAlign.Start,
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
    )
}

/**
 * Overlays the cards in a Box, whose height is the larger of its children. The cover is 110dp
 * tall, and the info card's 70dp top padding counts toward its size, so the box is at least 70dp
 * plus the info content. This leaves a 40dp overlap between 70dp and 110dp.
 */
@Composable
private fun Brand(
    brandState: BrandState,
    onBrandClick: (BravetroBrandsAction) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Declared first, the cover card is drawn beneath the info card, which hides its lower
        // part.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
                .align(Alignment.TopCenter),
            shape = RoundedCornerShape(7.dp)
        ) {
            BravetroAsyncImage(
                model = brandState.coverUrl,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
        // The 15dp side padding insets this card from the cover's edges. Aligned to the bottom,
        // its top lands at 70dp whenever the box height comes from this card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp,
                    top = 70.dp,
                    end = 15.dp
                )
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, BravetroColor.grey_scale_lightmedium)
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 10.dp,
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The logo has a fixed 80 by 44dp slot, so the text column's width does not
                    // depend on the image size.
                    BravetroAsyncImage(
                        model = brandState.logoUrl,
                        modifier = Modifier.size(
                            width = 80.dp,
                            height = 44.dp
                        )
                    )
                    // weight(1f) gives this column whatever width is left after the logo and the
                    // icon button, which keeps the button at the row's end.
                    Column(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp, bottom = 10.dp)
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The name is limited to one line with an ellipsis; the description below
                        // has no limit and can make the card taller.
                        BravetroText(
                            text = brandState.name,
                            style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        BravetroText(
                            text = brandState.description,
                            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
                        )
                    }
                    // Sends the Brand action with the name, redirectionUrlInfo and
                    // closeUrlInterceptorHelper, so the handler receives everything it needs from
                    // this one value.
                    BravetroIconButton(
                        resId = R.drawable.ic_go_to_orange,
                        onClick = {
                            onBrandClick(
                                BravetroBrandsAction.Brand(
                                    brandState.name,
                                    brandState.redirectionUrlInfo,
                                    brandState.closeUrlInterceptorHelper
                                )
                            )
                        }
                    )
                }
                // The divider is drawn even when buyOnlineLink is null, so such a card ends with
                // the divider line.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = BravetroColor.grey_scale_lightmedium
                )
                // The buy-online row exists only for a non-null link; inside let, it refers to
                // that link.
                brandState.buyOnlineLink?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BravetroText(
                            modifier = Modifier.weight(1f),
                            text = it.label,
                            style = BravetroTextStyle.bodyTextBoldGrey14PtLeft,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Unlike the Brand action, this passes the link's own url rather than
                        // redirectionUrlInfo, so the two buttons can lead to different
                        // destinations.
                        BravetroIconButton(
                            resId = R.drawable.ic_arrow_right_orange,
                            onClick = {
                                onBrandClick(
                                    BravetroBrandsAction.BuyOnline(
                                        brandState.name,
                                        it.url,
                                        brandState.closeUrlInterceptorHelper
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
        // Comparing with true shows the chip only for a true value; false (or null, if the field
        // is nullable) hides it.
        if (brandState.isNew == true) {
            // Declared last in the Box, so it is drawn above both cards. With TopEnd alignment,
            // 60dp top padding and 25dp end padding, it sits 10dp above the info card's 70dp top
            // edge and 10dp inside that card's 15dp side inset, straddling the seam between cover
            // and info card.
            BravetroChip(
                modifier = Modifier
                    .padding(
                        bottom = 0.dp,
                        top = 60.dp,
                        start = 0.dp,
                        end = 25.dp
                    )
                    .align(Alignment.TopEnd)
                    .shadow(elevation = 10.dp, shape = RoundedCornerShape(40.dp)),
                label = brandState.newLabel,
                cornerRadius = 40.dp,
                borderWidth = 1.5.dp,
                containerColor = BravetroColor.default_green,
                borderColor = BravetroColor.neutral_white,
                letterSpacing = 1.sp,
                textPadding = PaddingValues(horizontal = 5.dp)
            )
        }
    }
}

/**
 * Shows the screen in light and dark modes.
 */
@PreviewLightDark
@Composable
private fun BravetroBrandsScreenPreview() {
    // The three entries cover both chip states: only the first has isNew true and a non-empty
    // newLabel. Every entry has a buy-online link, so the lower row always appears. The empty
    // image URLs and null closeUrlInterceptorHelper keep the preview independent of loaded data,
    // and the no-op onAction makes taps do nothing.
    BravetroBrandsScreen(
        BravetroBrandsState(
            titleToolbarModule = BravetroTopBarState("*I marchi Bravetro"),
            headerLabel = "*Scopri di più sui prodotti a marchio Bravetro",
            brandsList = listOf(
                BrandState(
                    coverUrl = "",
                    logoUrl = "",
                    name = "Bravetro",
                    description = "Per la tua spesa quotidiana e la dispensa",
                    newLabel = "*NEW",
                    buyOnlineLink = Link("*Acquista Online", UrlInfo()),
                    redirectionUrlInfo = UrlInfo(),
                    closeUrlInterceptorHelper = null,
                    isNew = true
                ),
                BrandState(
                    coverUrl = "",
                    logoUrl = "",
                    name = "Bravetro Essentiae",
                    description = "Per te che prediligi una cosmetica più naturale",
                    newLabel = "",
                    buyOnlineLink = Link("*Acquista Online", UrlInfo()),
                    redirectionUrlInfo = UrlInfo(),
                    closeUrlInterceptorHelper = null,
                    isNew = false
                ),
                BrandState(
                    coverUrl = "",
                    logoUrl = "",
                    name = "Bravetro Baby",
                    description = "Con te per farlo crescere con amore",
                    newLabel = "",
                    buyOnlineLink = Link("*Acquista Online", UrlInfo()),
                    redirectionUrlInfo = UrlInfo(),
                    closeUrlInterceptorHelper = null,
                    isNew = false
                )
            )
        ),
        onAction = {}
    )
}
