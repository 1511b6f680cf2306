/*
 * Renders the rewards screen from a RewardsUIState: a Scaffold holding the top bar, then one of
 * four content branches picked by the type of state.content. The filled branch puts the label and
 * every card in one lazy list, and each card is drawn either as an outlined priority card over a
 * cropped background image or as a coloured base card with icon, title and arrow. Taps travel up
 * from each card as its id through the cardClicked callback given to RewardsScreen. No composable
 * here remembers anything, so each new RewardsUIState redraws the screen entirely from its fields.
 */
package it.bravetro.app.view.rewards.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.placeholder.error.state.CommonPlaceholderUIState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.rewards.state.RewardsUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * Draws the rewards list under the top bar. cardClicked receives the id of the tapped card,
 * whether the card body or its arrow button was tapped.
 */
@Composable
fun RewardsScreen(
    state: RewardsUIState,
    onTopBarAction: CustomToolbar.ToolbarAction,
    cardClicked: (String) -> Unit
) {
    // The Scaffold's paddingValues are applied to the Box so that the content starts below the top
    // bar instead of being drawn underneath it.
    Scaffold(
        topBar = { BravetroTopBar(state = state.topBarState, action = onTopBarAction) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {

            // The Error branch casts state.content to CommonPlaceholderUIState, so Error must be
            // that type or the cast throws. Invalid draws nothing below the top bar.
            when (val content = state.content) {
                is RewardsUIState.Content.Empty ->
                    EmptyContent(
                        topLabel = state.topLabel,
                        content = content
                    )

                is RewardsUIState.Content.Error ->
                    CommonPlaceholder(
                        modifier = Modifier.align(Alignment.Center),
                        state = state.content as CommonPlaceholderUIState
                    )

                is RewardsUIState.Content.Filled ->
                    FilledContent(
                        topLabel = state.topLabel,
                        content = content,
                        clicked = cardClicked
                    )

                is RewardsUIState.Content.Invalid -> {}
            }
        }
    }
}


/**
 * Empty state with the label at the top, and the image and message in a column placed by the outer
 * SpaceBetween arrangement. It receives content already smart-cast to Empty, so imageUrl and text
 * are read without further checks.
 */
@Composable
private fun EmptyContent(
    topLabel: String,
    content: RewardsUIState.Content.Empty
) {
    // fillMaxSize gives SpaceBetween the full height to share out among its three children. With a
    // wrap-content height they would simply sit stacked at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(15.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TopLabel(topLabel)

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // sizeIn only sets maxima, so the image is never made larger than 200dp on either
            // side. FillWidth then scales it to the width it is measured at.
            BravetroAsyncImage(
                model = content.imageUrl,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = 200.dp,
                        maxHeight = 200.dp
                    ),
                contentScale = ContentScale.FillWidth
            )

            // fillMaxWidth lets the text span the whole column, so centre alignment places each
            // line in the middle of the screen rather than within the text's own width.
            BravetroText(
                text = content.text,
                style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // With SpaceBetween, this 1dp spacer is the third child. It keeps the image and text
        // column centred between the label and the bottom edge. Without it, that column would be
        // pushed to the bottom.
        Spacer(modifier = Modifier.height(1.dp))
    }
}


/**
 * Filled state: one scrolling list of the label and the cards. For any tapped card, clicked
 * receives that card's id.
 */
@Composable
private fun FilledContent(
    topLabel: String,
    content: RewardsUIState.Content.Filled,
    clicked: (String) -> Unit
) {
    // The bottom padding is 100dp against 15dp on the other sides, so the last card can scroll
    // that far above the list's bottom edge.
    LazyColumn(
        contentPadding = PaddingValues(15.dp, 15.dp, 15.dp, 100.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The label is a list item rather than a fixed header, so it scrolls away with the cards.
        // The 10dp spacing also applies between it and the first card.
        item {
            TopLabel(topLabel)
        }
        // No key is passed, so list items are identified by their index. Each onClick lambda
        // captures its own item, so a tap reports the id of the card that was drawn.
        items(content.cards) { item ->
            RewardCard(
                card = item,
                onClick = { clicked(item.id) }
            )
        }
    }
}


/**
 * Chooses the layout from the card's runtime type and passes the same onClick to either layout.
 */
@Composable
private fun RewardCard(
    card: RewardsUIState.Content.Filled.Card,
    onClick: () -> Unit
) {
    when (card) {
        is RewardsUIState.Content.Filled.Card.Base ->
            BaseCard(
                card = card,
                onClick = onClick
            )

        is RewardsUIState.Content.Filled.Card.Priority ->
            PriorityCard(
                card = card,
                onClick = onClick
            )
    }
}

/**
 * Priority layout: a rounded outline with a transparent container, a background image, and text
 * laid over the left part of the image.
 */
@Composable
private fun PriorityCard(
    card: RewardsUIState.Content.Filled.Card.Priority,
    onClick: () -> Unit
) {
    // The same shape outlines the card and clips the background image, so the image corners follow
    // the border.
    val shape = RoundedCornerShape(25.dp)

    // The transparent container lets the background image show through. The border colour is ARGB
    // white with alpha 0x80 (128 of 255), so it is about half transparent. heightIn caps the card
    // at 120dp, and anything taller is cut to that.
    OutlinedCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 120.dp),
        shape = shape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(2.dp, Color(0x80FFFFFF))
    ) {
        // Children of a Box are drawn in order, so the Column that follows is painted over the
        // image.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The image has no fixed height, so its height comes from the loaded picture, limited
            // by the card's 120dp cap. Crop fills the space and trims whatever overflows.
            BravetroAsyncImage(
                model = card.imageBackground,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
            )

            // Text takes the left 70% of the width, leaving the rest of the background image
            // uncovered.
            Column(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .padding(25.dp)
                    .align(Alignment.CenterStart),
                verticalArrangement = Arrangement.spacedBy(9.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // merge keeps the caption style's other attributes and replaces only the font size
                // with 22sp. With one line and Ellipsis, a long title ends in an ellipsis instead
                // of wrapping.
                BravetroText(
                    text = card.title,
                    color = card.textColor,
                    modifier = Modifier.fillMaxWidth(),
                    style = BravetroTextStyle.captionFootnoteSemiboldWhite12PtCenter.merge(
                        TextStyle(
                            fontSize = 22.sp
                        )
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // minLines 2 reserves two lines of height even when the description is one line
                // long. With no maxLines, a longer description grows until it reaches the card's
                // 120dp cap.
                BravetroText(
                    text = card.description,
                    color = card.textColor,
                    style = BravetroTextStyle.captionFootnoteRegularWhite13PtLeft,
                    minLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}


/**
 * Base layout: a single row of icon, title and arrow on the card's own background colour, with the
 * title and arrow tinted in textColor.
 */
@Composable
private fun BaseCard(
    card: RewardsUIState.Content.Filled.Card.Base,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(20.dp)

    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = card.backgroundColor
        )
    ) {
        // Only vertical padding is set here. The horizontal gaps come from the Spacers instead:
        // 11dp before the icon and 8dp between the icon and the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(11.dp))

            // The icon is capped at 40dp on each side. A full-size icon plus the 6dp padding above
            // and below gives a 52dp row, unless the arrow button is taller.
            BravetroAsyncImage(
                model = card.iconUrl,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = 40.dp,
                        maxHeight = 40.dp
                    ),
                contentScale = ContentScale.FillWidth,
            )

            Spacer(Modifier.width(8.dp))

            // weight(1f) gives the title all the width left after the fixed items, which keeps the
            // arrow at the right end. A long title is ellipsised rather than pushing the arrow out
            // of the row.
            BravetroText(
                text = card.title,
                color = card.textColor,
                modifier = Modifier.weight(1f),
                style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The arrow runs the same onClick as the card, so both report the same card id.
            BravetroIconButton(
                resId = R.drawable.ic_mini_arrow_right_grey,
                tint = card.textColor,
                onClick = onClick
            )
        }
    }
}

/**
 * Shared by the empty and filled states so the label looks the same in both. In the filled list it
 * scrolls with the cards, while in the empty state it stays at the top.
 */
@Composable
private fun TopLabel(topLabel: String) {
    BravetroText(
        text = topLabel,
        modifier = Modifier.fillMaxWidth(),
        style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
    )
}
