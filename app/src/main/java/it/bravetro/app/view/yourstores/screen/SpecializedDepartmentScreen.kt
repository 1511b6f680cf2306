/*
 * Renders a store's specialized-department page with Jetpack Compose from a
 * SpecializedDepartmentUIState, for either a parapharmacy or an optician. A Scaffold pins a footer
 * with a line of text and a filled button under a scrolling LazyColumn. The list always starts
 * with a shared header, then branches on the state's subtype: a parapharmacy adds optional leaflet
 * cards followed by a text block, and an optician adds a discover banner card. The composables
 * keep no state of their own, and clicks are reported upward through the lambda parameters.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.leaflets.state.LeafletCardsListUIState
import it.bravetro.app.view.leaflets.widget.LeafletCard
import it.bravetro.app.view.yourstores.state.SpecializedDepartmentUIState

/**
 * onButtonClick is wired to the footer button. onShowLeafletPdfClick is passed to every leaflet
 * card, and onDiscoverClick receives the banner's URL string from the optician banner.
 */
@Composable
fun SpecializedDepartmentScreen(
    state: SpecializedDepartmentUIState,
    onButtonClick: () -> Unit,
    onShowLeafletPdfClick: (String) -> Unit,
    onDiscoverClick: (String) -> Unit,
) {
    // navigationBarsPadding comes last in the outer modifier chain, so the white background also
    // covers the padded area behind the system navigation bar and the footer content sits above
    // that bar.
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) },
        bottomBar = {
            Column(
                Modifier
                    .background(Color.White)
                    .shadow(
                        elevation = 15.dp,
                        spotColor = Color.Transparent,
                    )
                    .navigationBarsPadding(),
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 15.dp,
                        top = 15.dp,
                        end = 15.dp,
                        bottom = 24.dp,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BravetroText(
                        text = state.textLineOverButton,
                        modifier = Modifier.padding(bottom = 15.dp),
                        style = BravetroTextStyle.bodyTextSemiboldGrey15PtCenter,
                    )
                    BravetroButton.Filled(
                        state = state.bottomButton,
                        onClick = onButtonClick,
                    )
                }
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The header is the first lazy item whatever the subtype, because it reads only
            // properties shared by both states.
            item {
                SpecializedDepartmentHeader(state = state)
            }
            // Only these two subtypes add body content after the header. A state of any other type
            // shows just the header.
            when (state) {
                is SpecializedDepartmentUIState.Parapharmacy -> {
                    // When leafletCard is null, no cards are emitted and ParapharmacyInfo directly
                    // follows the header. Otherwise each card becomes its own lazy item, so cards
                    // are composed only as they scroll into view.
                    state.leafletCard?.let { card ->
                        leafletCards(
                            cards = card.cards,
                            onShowPdfClick = onShowLeafletPdfClick,
                        )
                    }
                    item {
                        ParapharmacyInfo(state = state)
                    }
                }

                is SpecializedDepartmentUIState.Optician -> {
                    // All optician content goes into one lazy item, so it is composed as a single
                    // unit.
                    item {
                        OpticianContent(
                            uiState = state,
                            onDiscoverClick = onDiscoverClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The image fills the screen width, and its height follows the image's aspect ratio because of
 * ContentScale.FillWidth.
 */
@Composable
fun SpecializedDepartmentHeader(state: SpecializedDepartmentUIState) {
    Column {
        BravetroAsyncImage(
            model = state.headerImageUrl,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        BravetroText(
            text = state.subtitle,
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
        )
        BravetroText(
            text = state.description,
            modifier = Modifier.padding(15.dp),
            style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
        )
    }
}

@Composable
fun ParapharmacyInfo(state: SpecializedDepartmentUIState.Parapharmacy) {
    BravetroText(
        text = state.underLeafletText,
        modifier = Modifier.padding(15.dp),
        style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
    )
}

@Composable
fun OpticianContent(
    uiState: SpecializedDepartmentUIState.Optician,
    onDiscoverClick: (String) -> Unit,
) {
    OpticianDiscoverBanner(
        state = uiState.banner,
        onDiscoverClick = onDiscoverClick,
    )
}

@Composable
fun OpticianDiscoverBanner(
    state: SpecializedDepartmentUIState.Optician.Banner,
    onDiscoverClick: (String) -> Unit,
) {
    Card(
        modifier = Modifier.padding(15.dp),
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        // IntrinsicSize.Max gives the row a definite height equal to its tallest child. This gives
        // the VerticalDivider a bounded height to stretch to, so it spans the banner's full
        // height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BravetroIcon(
                resId = state.bannerIconResId,
                modifier = Modifier.padding(horizontal = 15.dp),
            )
            // weight(1f) measures the description last with the width left over after the icon,
            // divider and button. A long text therefore wraps instead of pushing the button out of
            // the card.
            BravetroText(
                text = state.bannerDescriptionText,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                style = BravetroTextStyle.captionFootnoteBoldBlack13Left,
            )
            VerticalDivider()
            BravetroButton.Text(
                text = state.bannerDiscoverText,
                modifier = Modifier.padding(start = 5.dp, end = 10.dp),
                onClick = { onDiscoverClick(state.bannerLabelUrl) },
            )
        }
    }
}

/**
 * Renders the banner alone in the IDE preview with a click handler that does nothing.
 */
@Preview(showBackground = true)
@Composable
fun OpticianBannerPreview() {
    return OpticianDiscoverBanner(
        state = SpecializedDepartmentUIState.Optician.Banner(
            "blabla",
            "bla bla",
            "bla bla",
        ),
        onDiscoverClick = {},
    )
}

/**
 * As a LazyListScope extension, this adds each card as a separate lazy item inside the caller's
 * LazyColumn instead of nesting a second list. Every card gets 15dp horizontal and 10dp vertical
 * padding.
 */
fun LazyListScope.leafletCards(
    cards: List<LeafletCardsListUIState.Card>,
    onShowPdfClick: (String) -> Unit,
) {
    items(cards) { card ->
        LeafletCard(
            item = card,
            values = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
            onShowPdfClick = onShowPdfClick,
            onShowProductsClick = {},
        )
    }
}
