/*
 * Draws a fixed-height, clickable white card row with an icon, a bold title, an optional
 * description and, optionally, a divider followed by an orange right arrow. Any tap on the card
 * runs onClick. A preview stacks five cards in a lazy column, alternating between an empty and a
 * filled description.
 */
package it.bravetro.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle

/**
 * Lo sfondo del componente usa il colore di default dell’app (#FFFFFF)
 */
@Composable
fun CardIconWithLabels(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int = R.drawable.icona_margherita_accesa,
    iconContentDescription: String? = null,
    title: String = "",
    description: String? = null,
    showArrow: Boolean = true,
    arrowContentDescription: String? = null,
    onClick: () -> Unit = {},
) {
    // The height matches the icon's vertical footprint: 9dp top padding + 50dp icon + 10dp bottom
    // padding = 69dp, so the icon fills the card height exactly.
    val customHeight = 69.dp
    val paddingWidth = 15.dp
    val iconSize = 50.dp
    val cardShape = RoundedCornerShape(5.dp)
    // The shadow uses the same cardShape as the Card, so its outline follows the 5dp rounded
    // corners.
    Card(
        modifier = modifier
            .height(customHeight)
            .shadow(elevation = 4.dp, shape = cardShape)
            .clickable(onClick = onClick)
            .background(Color.White),
        shape = cardShape,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.background(Color.White)
        ) {
            // The size is applied before the inner 10dp padding, so the box is 50dp but the drawn
            // icon is 50 - 2×10 = 30dp.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = iconContentDescription,
                modifier = Modifier
                    .padding(start = paddingWidth, top = 9.dp, bottom = 10.dp)
                    .size(iconSize)
                    .padding(10.dp)
            )
            // The fixed 163dp width plus 15dp padding on each side gives the text block a 193dp
            // footprint, whatever the title length.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = paddingWidth, top = 9.dp, end = paddingWidth, bottom = 10.dp)
                    .width(width = 163.dp)
            ) {
                BravetroText(
                    text = title,
                    fontSize = 13.sp,
                    style = BravetroTextStyle.captionFootnoteBoldBlack13Left,
                )
                // A null description leaves only the title, which is centred vertically. An empty
                // string still composes a second text line.
                description?.let {
                    BravetroText(
                        text = it,
                        fontSize = 13.sp,
                        style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft,
                    )
                }
            }
            // The weighted spacer takes whatever width the icon and text column leave, so the
            // arrow block is pushed to the card's end edge.
            Spacer(modifier = Modifier.weight(1f))
            // When false, no divider or arrow is drawn, and the spacer still fills the remaining
            // width.
            if (showArrow) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(start = paddingWidth, top = 9.dp, end = 14.dp, bottom = 10.dp)
                ) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = BravetroColor.grey_scale_greyline
                    )
                    Spacer(modifier = Modifier.width(width = 9.dp))
                    Box(contentAlignment = Alignment.Center) {
                        // The 48dp box minus 16dp padding on each side leaves a 16dp arrow glyph.
                        // The image has no click handler of its own, so taps reach the card's
                        // onClick.
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_right_orange),
                            contentDescription = arrowContentDescription,
                            modifier = Modifier
                                .size(48.dp)
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The white preview background matches the card's hard-coded white.
 */
@Preview(
    name = "Icon with labels Card",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun IconWithLabelsCardPreview() {
    // The fixed 365×682dp size gives the preview a stable canvas for the stacked cards.
    LazyColumn(
        modifier = Modifier
            .size(365.dp, 682.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Even indices 0, 2 and 4 pass "" rather than null, so they show the empty-description
        // case. Indices 1 and 3 show "Card description".
        items(count = 5) {
            CardIconWithLabels(
                iconResId = R.drawable.icona_margherita_accesa,
                title = "Card title",
                description = if (it.mod(2) == 0) "" else "Card description",
            )
        }
    }
}
