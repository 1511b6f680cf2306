/*
 * Renders a travel screen made of a top bar and a pager whose pages show favourite trips and
 * bookings; each page is drawn as an empty screen, a card list or an error placeholder, depending
 * on the state variant it carries. TravelScreen owns the pager position and hands each page object
 * to FavoritesTab or BookingsTab by its type, and those tabs build the cards. Every user action
 * leaves through a callback. Card taps send a flag (true from favourites, false from bookings) and
 * a redirect URL. Heart taps send a favourite id. Empty-list buttons send the same flag with a
 * null second argument.
 */
package it.bravetro.app.view.travel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.favoriteProducts.EmptyCommonScreen
import it.bravetro.app.view.travel.modelview.TravelBookingsModelView
import it.bravetro.app.view.travel.modelview.TravelFavoritesModelView
import it.bravetro.app.view.travel.state.TravelUIState

/**
 * Only Favorites pages receive the heart callback. Both kinds of page share onCardClick and
 * onEmptyListButtonClick and tell them apart by the Boolean flag each tab passes.
 */
@Composable
fun TravelScreen(
    state: TravelUIState,
    onTabClick: (ComposePagerItem) -> Unit,
    onCardClick: (Boolean, String) -> Unit,
    onHeartClick: (String) -> Unit,
    onEmptyListButtonClick: (Boolean, String?) -> Unit
) {
    // The page count is a lambda that the pager reads when it needs it, so a change in the size of
    // state.pagerItems is picked up without creating a new pager state. The current page is
    // remembered across recompositions.
    val pagerState = rememberPagerState { state.pagerItems.size }
    // Keyed on switchOnStart, so the effect runs on first composition and again only when that
    // flag changes value. When the flag is false, nothing moves and the pager keeps its current
    // page.
    LaunchedEffect(state.switchOnStart) {
        if (state.switchOnStart)
            // scrollToPage jumps to index 1, the second pager item, with no animation.
            pagerState.scrollToPage(1)
    }
    // The Scaffold's inner padding is applied to the pager below, which keeps page content from
    // being drawn under the top bar.
    Scaffold(
        topBar = {
            BravetroTopBar(state = state.topbar)
        },
    ) { padding ->
        BravetroPager(
            pagerItems = state.pagerItems,
            pagerState = pagerState,
            modifier = Modifier.padding(padding),
            onTabClicked = onTabClick,
            pageContent = { page ->
                when (page) {
                    is TravelUIState.Page.Favorites -> FavoritesTab(page, onCardClick, onHeartClick, onEmptyListButtonClick)
                    is TravelUIState.Page.Bookings -> BookingsTab(page, onCardClick, onEmptyListButtonClick)
                }
            }
        )
    }
}

@Composable
fun FavoritesTab(
    favorites: TravelUIState.Page.Favorites,
    onCardClick: (Boolean, String) -> Unit,
    onHeartClick: (String) -> Unit,
    onEmptyListButtonClick: (Boolean, String?) -> Unit
) {
    // The favourites page has three variants. Empty passes true and null to the empty-list
    // callback, the same true that favourite card taps use.
    when (favorites) {
        is TravelUIState.Page.Favorites.Empty -> EmptyCommonScreen(
            title = favorites.firstText,
            subtitle = favorites.secondText,
            imageUrl = favorites.imageUrl,
            buttonLabel = favorites.buttonLabel,
            onButtonAction = { onEmptyListButtonClick(true, null) }
        )
        is TravelUIState.Page.Favorites.NotEmpty -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The header is the first lazy item rather than a fixed view, so it scrolls away
            // together with the cards. It also receives the empty-list callback.
            item {
                FavoritesTabHeader(favorites, onEmptyListButtonClick)
            }
            // One FavoriteCard is built per element. No key is given, so items are tracked by
            // their position in the list.
            items(favorites.favorites) {
                FavoriteCard(it, onHeartClick, onCardClick)
            }
        }
        is TravelUIState.Page.Favorites.Error -> CommonPlaceholder(favorites)
    }
}

@Composable
fun BookingsTab(
    bookings: TravelUIState.Page.Bookings,
    onCardClick: (Boolean, String) -> Unit,
    onEmptyListButtonClick: (Boolean, String?) -> Unit
) {
    // The bookings page mirrors the favourites page, but its Empty button reports false.
    when (bookings) {
        is TravelUIState.Page.Bookings.Empty -> EmptyCommonScreen(
            title = bookings.firstText,
            subtitle = bookings.secondText,
            imageUrl = bookings.imageUrl,
            buttonLabel = bookings.buttonLabel,
            onButtonAction = { onEmptyListButtonClick(false, null) }
        )
        is TravelUIState.Page.Bookings.NotEmpty -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item {
                BookingsTabHeader(bookings)
            }
            // Unlike favourites, this iterates over indices and passes the whole list with each
            // index, which gives each row access to entries other than its own.
            items(bookings.bookings.size) {
                BookingsTabItemsContent(it, bookings.bookings, onCardClick)
            }
        }
        is TravelUIState.Page.Bookings.Error -> CommonPlaceholder(bookings)
    }
}

@Composable
fun MonthSeparator(
    text: String
) {
    // Uneven padding: 10dp on the start and top, 15dp on the end, 5dp below.
    BravetroText(
        text = text,
        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 15.dp, bottom = 5.dp),
        style = BravetroTextStyle.titleTitleBoldBlack17PtCenter
    )
}

/**
 * A tap reports false with the booking's redirect URL. The image, gap and text column use weights
 * 0.31, 0.05 and 0.6, which sum to 0.96. The row width is split in those proportions, so the image
 * gets about 0.31/0.96 ≈ 32% of it.
 */
@Composable
fun BookingCard(
    state: TravelBookingsModelView,
    onCardClick: (Boolean, String) -> Unit
) {
    Card(
        onClick = { onCardClick(false, state.redirectUrl)},
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        // IntrinsicSize.Min makes the row as tall as the larger of the 139dp image and the text
        // column's minimum height. That gives the weighted spacer in the column a bounded height
        // to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(8.dp)

        ) {
            BravetroAsyncImage(
                model = state.imageUrl,
                modifier = Modifier
                    .weight(0.31f)
                    .height(139.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.weight(0.05f))
            Column(
                modifier = Modifier
                    .weight(0.6f)
            ) {
                BravetroText(
                    text = state.titleCard,
                    modifier = Modifier.padding(top = 10.dp, end = 10.dp),
                    style = BravetroTextStyle.captionFootBoldGrey14PtLeft
                )
                BravetroText(
                    text = state.cardDateDestinationLabel,
                    modifier = Modifier.padding(top = 15.dp),
                    style = BravetroTextStyle.bodyTextRegularGrey14PtCenter
                )
                // This takes the column's leftover height, which pushes the status and price row
                // to the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(end = 10.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The weight makes the status label take all the width the price does not use,
                    // so the price sits at the right edge. The plus merges the two styles, and the
                    // added TextStyle overrides only the colour.
                    BravetroText(
                        text = state.statusLabel,
                        modifier = Modifier.weight(1f),
                        style = BravetroTextStyle.captionFootBoldGrey14PtLeft+TextStyle(
                            color = BravetroColor.primary_orange
                        )
                    )
                    // A null eurosLabel shows as empty text, so the row keeps its layout.
                    BravetroText(
                        text = state.eurosLabel.orEmpty(),
                        style = BravetroTextStyle.captionFootBoldGrey14PtLeft
                    )
                }
            }
        }
    }
}

/**
 * The outer Box stacks two layers. The destination row and heart button are drawn on top of the
 * image and text column, near the card's top edge.
 */
@Composable
fun FavoriteCard(
    state: TravelFavoritesModelView,
    onHeartClick: (String) -> Unit,
    onCardClick: (Boolean, String) -> Unit
) {
    Card(
        onClick = { onCardClick(true, state.redirectUrl)},
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        Box {
            Column {
                // The image is only composed when imageUrl is not null. Without it, the text
                // column starts at the top and the overlay row sits over the title.
                state.imageUrl?.let {
                    BravetroAsyncImage(
                        model = it,
                        modifier = Modifier
                            .height(140.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(15.dp)
                ) {
                    Spacer(modifier = Modifier.height(5.dp))
                    BravetroText(
                        text = state.titleCard,
                        style = BravetroTextStyle.bodyTextBoldBlack15PtLeft
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The calendar icon needs a label that is non-null and non-empty. The
                        // spacers and text below are laid out either way, so an empty label still
                        // leaves 20dp of spacing at the end.
                        if (state.numDaysLabel?.isNotEmpty() == true) {
                            BravetroIcon(resId = R.drawable.icon_calendar)
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        BravetroText(
                            text = state.numDaysLabel.orEmpty(),
                            style = BravetroTextStyle.captionFootnoteRegular13Pt,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
            // Declared after the Column inside the Box, so it is drawn above it.
            Row {
                Row(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BravetroIcon(resId = R.drawable.icon_pin)
                    Spacer(modifier = Modifier.width(8.dp))
                    BravetroText(
                        text = state.nameDestination,
                        style = BravetroTextStyle.bodyTextSemiboldWhite15PtCenter
                    )
                }
                // The weighted spacer pushes the heart button to the right edge of the overlay.
                Spacer(modifier = Modifier.weight(1f))
                // A heart tap sends the favourite's id, not its redirect URL, so it is handled
                // apart from card taps.
                BravetroIconButton(
                    resId = R.drawable._1_primary_neutral_light_01_enabled,
                    modifier = Modifier.padding(top = 5.dp, end = 5.dp),
                    onClick = { onHeartClick(state.id) }
                )
            }
        }
    }
}

@Preview
@Composable
fun BookingCardPreview() {
    // Sample data with a long title to show text wrapping. Arguments left out take their defaults
    // from TravelBookingsModelView, and the click callback does nothing.
    BookingCard(
        TravelBookingsModelView(
            titleCard = "Prova titolo molto molto molto molto molto molto molto lungo",
            travelDateTimestamp = 0,
            nameDestination = "Pordenone",
            statusLabel = "Completato",
            eurosLabel = "80£",
            dateLabel = "18 Mar 2024"
        )
    ) { _, _ -> }
}
