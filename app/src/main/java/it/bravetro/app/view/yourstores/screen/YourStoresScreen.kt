/*
 * Renders a stores screen as one scrolling list: a favorite-store card with a map preview, a
 * titled list of saved stores, and a footer with an optional image, a description and a button.
 * YourStoresScreen reads all content from a single YourStoresUIState and hands each piece to the
 * smaller composables below. Those composables keep no state of their own. User actions leave
 * through callbacks, and most of them carry a store's anacanId string, so the caller decides what
 * a tap does.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.MapSnapshot
import it.bravetro.app.model.remote.data.SavedStores
import it.bravetro.app.view.yourstores.state.YourStoresUIState

/**
 * Builds the top bar from state.topBarState and the list from the favorite card and
 * savedStoresSection. The six callbacks are passed through unchanged to the cards and the footer.
 */
@Composable
fun YourStoresScreen(
    state: YourStoresUIState,
    onFavoriteHeartClicked: (String) -> Unit,
    onFavoriteArrowClicked: (String) -> Unit,
    onSavedHeartClicked: (String) -> Unit,
    onSavedArrowClicked: (String) -> Unit,
    onFooterButtonClicked: () -> Unit,
    onMapClickedListener: (String) -> Unit
) {
    // Inside the content slot, the list-building lambda is remembered with state and every
    // callback as keys. A new lambda is created only when one of these keys changes by equals;
    // otherwise the LazyColumn receives the same content instance.
    Scaffold(
        topBar = {
            BravetroTopBar(
                state = state.topBarState
            )
        }
    ) { innerPadding ->
        val content: LazyListScope.() -> Unit =
            remember(
                state,
                onFavoriteHeartClicked,
                onFavoriteArrowClicked,
                onMapClickedListener,
                onSavedHeartClicked,
                onSavedArrowClicked,
                onFooterButtonClicked
            ) {
                {
                    // The heading for the favorite section passes an empty body, so its row shows
                    // only the title on the left.
                    item {
                        Title(
                            title = state.favoriteStoreCard.title,
                            body = ""
                        )
                    }

                    // This item is added unconditionally, so the favorite card appears even when
                    // the saved list is empty. The let only names the value; there is no null
                    // check here.
                    item {
                        state.favoriteStoreCard.let { card ->
                            FavoriteStoreCard(
                                card = card,
                                onHeartClicked = onFavoriteHeartClicked,
                                onArrowClicked = onFavoriteArrowClicked,
                                onMapClickedListener = onMapClickedListener
                            )
                        }
                    }

                    // The saved-section heading puts the counter string on the right, opposite the
                    // title.
                    item {
                        Title(
                            title = state.savedStoresSection.title.title,
                            body = state.savedStoresSection.title.counter
                        )
                    }

                    // Adds one item per saved card. No key is given, so items are identified by
                    // their position in the list.
                    items(state.savedStoresSection.cards) { card ->
                        SavedStoreCard(
                            card = card,
                            onHeartClicked = onSavedHeartClicked,
                            onArrowClicked = onSavedArrowClicked,
                        )
                    }

                    // The footer comes after the last saved card. When cards is empty, it follows
                    // the saved-section heading directly.
                    item {
                        Footer(
                            footer = state.savedStoresSection.footer,
                            onFooterButtonClicked = onFooterButtonClicked
                        )
                    }
                }
            }

        // innerPadding keeps the list clear of the top bar. contentPadding then adds 15dp on the
        // sides and 10dp at the top and bottom. spacedBy puts 15dp between every pair of items,
        // headings included.
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            content = content
        )
    }
}

/**
 * Centers its children and spaces them 15dp apart. The image is optional, while the description
 * and button are always shown.
 */
@Composable
fun Footer(
    footer: YourStoresUIState.SavedStoresSection.Footer,
    onFooterButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {

        // The image is drawn only when imageResId is non-null and is treated as decorative, with
        // no content description. It takes 60% of the column width, and FillWidth scales its
        // height to keep the aspect ratio.
        footer.imageResId?.let { imageResId ->
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.6f),
                contentScale = ContentScale.FillWidth
            )
        }
        // The 15dp side padding keeps the centered description from reaching the screen edges.
        BravetroText(
            text = footer.searchDescription,
            modifier = Modifier.padding(horizontal = 15.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack10Center
        )
        // The button's look comes from footer.searchButtonState, and a click calls
        // onFooterButtonClicked with no argument.
        BravetroButton.Text(
            state = footer.searchButtonState,
            onClick = onFooterButtonClicked
        )
    }
}

/**
 * A single row of name and address, followed by a heart button and an arrow button, with a minimum
 * height of 65dp. Both buttons pass anacanId, or an empty string when it is null, so the callbacks
 * may receive "".
 */
@Composable
fun SavedStoreCard(
    card: SavedStores,
    onHeartClicked: (String) -> Unit,
    onArrowClicked: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // Row principale
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 65.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column only the width left after the two icon buttons.
            // Long names or addresses are then cut with an ellipsis rather than pushing the
            // buttons out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 15.dp)
            ) {
                // A null name or address is shown as an empty line, and each text is limited to
                // one line.
                BravetroText(
                    text = card.name ?: "",
                    style = BravetroTextStyle.cardTitleRobotoRegular14PtLeft,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                BravetroText(
                    text = card.address ?: "",
                    style = BravetroTextStyle.bodyBodyRegularBlack12PtLeft,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Shows a grey selected heart. A click forwards the store id to onHeartClicked.
            BravetroIconButton(
                resId = R.drawable.ic_heart_grey_selected,
                contentDescription = stringResource(R.string.alt_text_change_saved_shop),
                onClick = { onHeartClicked.invoke(card.anacanId ?: "") }
            )

            BravetroIconButton(
                resId = R.drawable.ic_arrow_right_orange,
                contentDescription = stringResource(R.string.content_description_open_fav_store),
                onClick = { onArrowClicked.invoke(card.anacanId ?: "") }
            )
        }
    }
}

/**
 * Places title at the left and body at the right edge of a full-width row. When body is empty,
 * only the title is visible.
 */
@Composable
fun Title(
    title: String,
    body: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroText(
            title,
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeft
        )

        BravetroText(
            body,
            style = BravetroTextStyle.bodyTextRegularBlack15PtLeft
        )
    }
}

/**
 * Stacks three parts: an 88dp map area, a row with the open-now label and two icon buttons, and
 * then the name and address. Here anacanId is passed without a fallback, since the callbacks take
 * a non-null String.
 */
@Composable
fun FavoriteStoreCard(
    card: YourStoresUIState.FavoriteStoreCard,
    onHeartClicked: (String) -> Unit,
    onArrowClicked: (String) -> Unit,
    onMapClickedListener: (String) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
    ) {
        // The fixed 88dp height holds even when both position and markerResId are null, leaving an
        // empty band at the top of the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp),
        ) {
            // Mappa
            card.position?.let { position ->
                MapSnapshot(
                    position = position,
                    modifier = Modifier.fillMaxWidth(),
                    onSnapshot = { onMapClickedListener.invoke(card.anacanId) }
                )
            }

            // The marker is drawn after the map in the same Box, so it is layered on top of the
            // map and centered in the 88dp area.
            card.markerResId?.let {
                // Marker al centro
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
        // Row principale
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes the width left over after the heart and arrow buttons. The open-now label is
            // cut to a single line.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BravetroText(
                    card.openedNowLabel,
                    style = BravetroTextStyle.bodyTextSemiboldBlack15PtRight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A short orange underline, 20dp wide and 2dp thick, sits under the open-now
                // label.
                BravetroShortLineDivider(
                    width = 20.dp,
                    thickness = 2.dp,
                    color = BravetroColor.primary_orange
                )
            }

            // The orange selected heart uses the remove-favorite description. A click forwards
            // anacanId to onHeartClicked.
            BravetroIconButton(
                resId = R.drawable.ic_heart_orange_selected,
                contentDescription = stringResource(R.string.content_description_remove_favorite_store),
                onClick = { onHeartClicked.invoke(card.anacanId) }
            )

            BravetroIconButton(
                resId = R.drawable.ic_arrow_right_orange,
                contentDescription = stringResource(R.string.content_description_open_fav_store),
                onClick = { onArrowClicked.invoke(card.anacanId) }
            )
        }

        // Two padding calls apply 15dp on the sides and then 15dp at the bottom, which closes the
        // card below the address.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BravetroText(
                card.signboardDescription,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
            )
            // A 3dp gap separates the single-line name from the single-line address.
            Spacer(modifier = Modifier.height(3.dp))
            BravetroText(
                card.address,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
            )
        }

    }
}
