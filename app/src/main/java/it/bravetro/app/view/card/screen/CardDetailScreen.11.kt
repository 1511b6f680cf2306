package it.bravetro.app.view.card.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.card.state.CardDetailUIState

// Draws a single row of a card's points movements, with its icon, day, hour, points,
// description and amount, followed by a divider.
@Composable
private fun MovementsRow(data: CardDetailUIState.Page.Movements.Tab.Points.Item) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: clip and border apply to the full 40dp circle, and the
            // padding comes after them, so the icon is drawn 20dp wide inside the ring. Moving
            // padding earlier would shrink the ring too. contentDescription is null, so
            // accessibility services skip the icon.
            Image(
                painter = painterResource(id = data.iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .border(1.dp, BravetroColor.grey_scale_greyline_0d7, CircleShape)
                    .padding(10.dp),
            )
            Spacer(Modifier.width(15.dp))
            // The weight gives this column all the width left after the 40dp icon and the 15dp
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weighting only day and hour lets the points value be measured at its natural
                    // width first. Long day or hour text gives way instead of pushing the points
                    // out of the row.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BravetroText(
                            text = data.day,
                            maxLines = 1,
                            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        BravetroText(
                            text = data.hour,
                            maxLines = 1,
                            style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                        )
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                    BravetroText(
                        text = data.points,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter,
                    )
                }
                Spacer(modifier = Modifier.height(1.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The description takes the remaining width and ellipsizes, so the amount on
                    // its right always keeps its full width.
                    BravetroText(
                        text = data.text,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft,
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    BravetroText(
                        text = data.amount,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = BravetroTextStyle.captionFootnoteRegularUpperCaseGrey13PtLeft,
                    )
                }
            }
        }
        // The vertical padding puts 10dp above and below the divider, which sets the gap between
        // consecutive rows.
        BravetroHorizontalDivider(modifier = Modifier
            .padding(vertical = 10.dp))
    }
}
