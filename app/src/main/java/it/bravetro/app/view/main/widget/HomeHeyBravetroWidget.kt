/*
 * Renders a home-screen section as a horizontal pager of white cards, each with an icon title, a
 * row of equally wide icon buttons and an optional footer text button. HomeHeyBravetroWidget sets
 * the section background from the dressingMode flag and passes the card list to
 * HeyBravetroWidgetCards. That function sizes the pages from the screen width and adds a dots
 * indicator for lists with more than one card. Every tappable element, whether icon or footer,
 * hands its own WidgetButton to the single onAction callback, so the caller decides what a tap
 * does.
 */
package it.bravetro.app.view.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.thenIf
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDotsIndicator
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState

@Composable
fun HomeHeyBravetroWidget(
    state: HeyBravetroWidgetUIState,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    // The section background goes through thenIf with the negated dressingMode flag, and the dots
    // colour further down switches on the same flag.
    Column(
        modifier = Modifier.fillMaxWidth()
            .thenIf(!state.dressingMode) {
                background(BravetroColor.home_page_card_hey_bravetro_background)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeyBravetroWidgetCards(
            cards = state.widgets,
            dressingMode = state.dressingMode,
            onAction = onAction
        )
    }
}

@Composable
private fun HeyBravetroWidgetCards(
    cards: List<HeyBravetroWidgetUIState.Card>,
    dressingMode: Boolean,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    // The page count is a lambda, so the pager reads cards.size whenever it needs the count rather
    // than keeping the value from the first composition.
    val pagerState = rememberPagerState(pageCount = {
        cards.size
    })

    val configuration = LocalConfiguration.current
    // This is computed once, when the composable is first composed, and kept while it stays in
    // composition. For example, a 400dp screen gives 400 × 0.852 = 340.8dp per page.
    val cardWidth = remember {
        (configuration.screenWidthDp * 0.852).dp
    }
    // On a 400dp-wide pager, 15dp start padding plus a 340.8dp page plus 5dp spacing leaves about
    // 39dp, so the next card shows at the edge. getOrNull keeps an index past the end of the list
    // from throwing.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(start = 15.dp, top = 16.dp, end = 15.dp, bottom = 13.dp),
        pageSize = PageSize.Fixed(cardWidth),
        pageSpacing = 5.dp,
    ) { index ->
        cards.getOrNull(index)?.let { card ->
            HeyBravetroWidgetCard(card, onAction)
        }
    }

    // With zero or one card no indicator is drawn, but the 16dp spacer below is still added.
    if (cards.size > 1) {
        BravetroDotsIndicator(
            pageCount = cards.size,
            pagerState = pagerState,
            modifier = Modifier.padding(start = 25.dp),
            color = { _, _ ->
                if (dressingMode) {
                    // Both lambda arguments are ignored, so every dot gets the same colour, chosen
                    // only by dressingMode.
                    BravetroColor.neutral_white
                } else {
                    BravetroColor.grey_scale_primary
                }
            },
        )
    }

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun HeyBravetroWidgetCard(
    card: HeyBravetroWidgetUIState.Card,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    // The 7dp padding sits inside each page, so the visible gap between two cards is 5dp page
    // spacing plus 7dp on each side, 19dp in all.
    Card(
        modifier = Modifier.padding(horizontal = 7.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 7.dp)
    ) {
        HeyBravetroWidgetCardTitle(
            iconUrl = card.titleIconUrl,
            label = card.title,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The spacer comes before the icons whether or not the card has a footer.
        Spacer(modifier = Modifier.height(10.dp))
        HeyBravetroWidgetCardIcons(
            buttons = card.items,
            onAction = onAction,
        )

        // The footer is drawn only when the card has a button, so cards without one end right
        // after the icon row.
        card.button?.let { button ->
            HeyBravetroWidgetFooter(
                button = button,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun HeyBravetroWidgetCardTitle(
    iconUrl: String,
    label: String,
    modifier: Modifier,
) {
    // The caller's modifier comes first so its CenterHorizontally alignment applies. The two
    // padding calls add up to 16dp top, 5dp bottom and 16dp on each side.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
            .padding(top = 16.dp, bottom = 5.dp)
            .padding(horizontal = 16.dp),
    ) {
        BravetroAsyncImage(
            model = iconUrl,
            contentDescription = label,
            modifier = Modifier.size(28.dp),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Long titles are cut to one line with an ellipsis rather than pushing the icon aside.
        BravetroText(
            text = label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft2,
        )
    }
}

@Composable
private fun HeyBravetroWidgetCardIcons(
    buttons: List<HeyBravetroWidgetUIState.Card.WidgetButton>,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 7.dp),
    ) {
        // weight(1f) gives every button an equal share of the row, so four buttons each get a
        // quarter. An empty list leaves an empty full-width row.
        buttons.forEach { button ->
            HeyBravetroWidgetCardIcon(
                action = button,
                onAction = onAction,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun HeyBravetroWidgetCardIcon(
    action: HeyBravetroWidgetUIState.Card.WidgetButton,
    modifier: Modifier,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.clickable {
            onAction(action)
        }
    ) {
        Surface(
            modifier = Modifier.size(58.dp),
            shape = CircleShape,
            color = Color.White,
            shadowElevation = 2.dp,
        ) {
            // 12dp of padding on each side inside the 58dp circle leaves 34dp for the image width,
            // and FillWidth scales the image to that width.
            BravetroAsyncImage(
                model = action.iconUrl,
                contentDescription = action.label,
                modifier = Modifier.padding(horizontal = 12.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(modifier = Modifier.height(13.dp))
        BravetroText(
            text = action.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft,
        )
    }
}

@Composable
private fun HeyBravetroWidgetFooter(
    button: HeyBravetroWidgetUIState.Card.WidgetButton,
    modifier: Modifier,
    onAction: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit,
) {
    // The footer reports its WidgetButton through the same onAction callback as the icons, so the
    // caller cannot tell a footer tap from an icon tap by the callback alone.
    BravetroButton.Text(
        modifier = modifier,
        text = button.label,
        onClick = {
            onAction(button)
        },
    )
}
