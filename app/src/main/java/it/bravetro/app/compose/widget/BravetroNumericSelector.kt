/*
 * Draws a white card that shows a numeric value against its maximum, with a minus button on the
 * left and a plus button on the right. The composables keep no count of their own: the caller
 * supplies both values as ready-made strings plus one ButtonState per button, and is expected to
 * change them in response to onDecrement and onIncrement, after which recomposition shows the new
 * values. BravetroNumericSelectorButton uses its state only for the fill colour and label text.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.repeatingClickable
import it.bravetro.app.compose.state.ButtonState

/**
 * Item component that allows to select incrementally a number
 * @param currentValue Current number in the items
 * @param maxValue Maximum possible number that can be selected
 * @param minusButtonState State for the minus [BravetroNumericSelectorButton]
 * @param plusButtonState State for the plus [BravetroNumericSelectorButton]
 */
@Composable
fun BravetroNumericSelector(
    currentValue: String,
    maxValue: String,
    minusButtonState: ButtonState,
    plusButtonState: ButtonState,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit
) {
    // Elevation and colours are built once here and passed to the Card below.
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp
    )
    val colors = CardDefaults.cardColors(
        containerColor = Color.White
    )

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = colors,
        elevation = elevation
    ) {
        // The row's padding plus the fixed 50dp buttons and 10dp spacers set the minimum width;
        // the remainder is shared by the two weighted value texts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus sits first so the row reads minus, current / max, plus from left to right.
            BravetroNumericSelectorButton(
                state = minusButtonState,
                onClick = onDecrement
            )
            Spacer(modifier = Modifier.width(10.dp))
            // With weight(1f) on both this text and the max text, each receives half of the width
            // left after the buttons, spacers and slash. CenterEnd pushes the current value toward
            // the slash, so "12" and "50" read as "12/50" in the middle instead of drifting to the
            // card edges.
            AutoSizeText(
                text = currentValue,
                maxFontSize = 40.sp,
                style = TextStyle(
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                ),
                modifier = Modifier.weight(1f),
                alignment = Alignment.CenterEnd,
                maxLines = 1
            )
            // The slash has no weight, so it takes only its measured width and keeps the fixed
            // 40sp size while the values beside it are auto-sized.
            BravetroText(
                text = "/",
                style = TextStyle(
                    color = BravetroColor.grey_scale_greyline,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                ),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // Aligned CenterStart, mirroring the current value, so the maximum sits directly right
            // of the slash; its colour matches the slash, unlike the current value.
            AutoSizeText(
                text = maxValue,
                maxFontSize = 40.sp,
                style = TextStyle(
                    color = BravetroColor.grey_scale_greyline,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                ),
                modifier = Modifier.weight(1f),
                alignment = Alignment.CenterStart,
                maxLines = 1
            )
            // The spacer and plus button mirror the minus side, keeping the two weighted value
            // slots the same size.
            Spacer(modifier = Modifier.width(10.dp))
            BravetroNumericSelectorButton(
                state = plusButtonState,
                onClick = onIncrement
            )
        }
    }
}

/**
 * Button component to increment or decrement the [BravetroNumericSelector]
 */
@Composable
fun BravetroNumericSelectorButton(
    state: ButtonState,
    onClick: () -> Unit
) {
    // Only the fill colour follows isEnabled: orange when enabled, grey otherwise. The click
    // handler below is attached in both cases.
    val color = if (state.isEnabled) BravetroColor.primary_orange else BravetroColor.grey_scale_greyline

    // The background is drawn with its own rounded shape, and clip also rounds the click handler's
    // visual feedback to the same 10dp corners. The interaction source is remembered so that it
    // survives recompositions.
    Box(
        modifier = Modifier
            .size(50.dp)
            .background(color, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .repeatingClickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The label is one line and ends in an ellipsis if it is wider than the 50dp box.
        Text(
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = state.label,
            style = BravetroTextStyle.bodyTextSemiboldWhite17PtCenter
        )
    }
}
