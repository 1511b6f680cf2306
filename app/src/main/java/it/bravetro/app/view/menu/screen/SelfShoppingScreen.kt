/*
 * Renders a menu of self-shopping options as a scrolling list of cards, each with an icon, a
 * description, a divider and a text button. SelfShoppingScreen takes a ready-built
 * SelfShoppingUIState and hands every entry of its cards list to SelfShoppingCard. A tap on a
 * card's button sends that card back through the single onAction callback, so the screen keeps no
 * state and the caller decides what the tap does. A preview builds a sample state with two
 * drawable-based cards.
 */
package it.bravetro.app.view.menu.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.menu.state.SelfShoppingUIState

@Composable
fun SelfShoppingScreen(
    state: SelfShoppingUIState,
    onAction: (SelfShoppingUIState.Card) -> Unit,
) {
    // The top bar slot stays empty when topBarState is null. The Scaffold padding is applied
    // before the white background so that the list starts below any top bar.
    Scaffold(
        topBar = {
            state.topBarState?.let { BravetroTopBar(it) }
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            contentPadding = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // No key is given, so items are identified by position. Every card gets the same
            // onAction callback.
            items(state.cards) {
                SelfShoppingCard(it, onAction)
            }
        }
    }
}


/**
 * The Material3 Card content lays out its children in a column (icon box, text, divider, button).
 * That column scope is what lets the button use align(CenterHorizontally).
 */
@Composable
internal fun SelfShoppingCard(card: SelfShoppingUIState.Card, onClick: (SelfShoppingUIState.Card) -> Unit) {
    Card(
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0x65F0F0F0)),
            contentAlignment = Alignment.Center,
        ) {
            // A local drawable takes priority, and iconUrl is loaded only when iconResId is null.
            if (card.iconResId != null) {
                Image(
                    painter = painterResource(id = card.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(.42f)
                        .padding(vertical = 27.dp, horizontal = 0.dp),
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                // This uses the same width fraction, padding and scale as the drawable branch, so
                // a remote icon and a local icon take the same space, 42% of the card width.
                BravetroAsyncImage(
                    model = card.iconUrl,
                    modifier = Modifier
                        .fillMaxWidth(.42f)
                        .padding(vertical = 27.dp, horizontal = 0.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        // textAlign centres the description, whatever alignment the style itself carries.
        BravetroText(
            card.description,
            modifier = Modifier.padding(horizontal = 13.dp, vertical = 15.dp),
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp),
            thickness = 1.dp,
            color = BravetroColor.grey_scale_greyline,
        )

        // Only the label is read from buttonState here. The whole card is passed to onClick, so
        // the handler can use fields such as packageName, uriRedirection or tag.
        BravetroButton.Text(
            text = card.buttonState.label,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 3.dp),
            onClick = { onClick(card) }
        )
    }
}

@MarketAppDayNightPreview
@Composable
fun SelfShoppingScreenPreview() {
    // topBarState is null, so the preview shows the list with no top bar.
    val state = SelfShoppingUIState(
        topBarState = null,
        cards = listOf(
            SelfShoppingUIState.Card(
                iconResId = R.drawable.logo_spesaalvolo,
                description = "Description 1",
                packageName = "it.bravetro.app.view.menu.screen",
                uriRedirection = "google.com",
                buttonState = ButtonState(
                    label = "Button 1",
                ),
                tag = "ActionTag",
            ),
            SelfShoppingUIState.Card(
                iconResId = R.drawable.logo_passpay,
                description = "Description 2",
                packageName = "it.bravetro.app.view.menu.screen",
                uriRedirection = "google.com",
                buttonState = ButtonState(
                    label = "Button 2",
                ),
                tag = "ActionTag",
            )
        )
    )

    // The empty trailing lambda is onAction, so button taps do nothing in the preview.
    SelfShoppingScreen(state) {}
}
