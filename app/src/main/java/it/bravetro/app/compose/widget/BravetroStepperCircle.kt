/*
 * Draws one stepper marker. With a label it shows an orange circle with the label in centered
 * white text. With no label it shows a smaller grey dot. When showCircle is false it leaves an
 * empty Spacer of dot size.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor

@Composable
fun BravetroStepperCircle(
    label: String? = null,
    showCircle: Boolean = true,
    circleSize: Dp = 27.dp,
    dotSize: Dp = 9.dp,
    fontSize: TextUnit = 14.sp,
) {
    if (showCircle) {
        // Size and color both depend on whether a label is present. The corner radius is always
        // half of circleSize, so with the defaults the 9dp dot is clipped with a 13.5dp radius.
        Box(
            modifier = Modifier
                .size(if (label != null) circleSize else dotSize)
                .clip(RoundedCornerShape(circleSize / 2))
                .background(
                    if (label != null) BravetroColor.primary_orange
                    else BravetroColor.secondary_inactive_cta
                ),
            contentAlignment = Alignment.Center
        ) {
            if (label != null) {
                BravetroText(
                    text = label,
                    color = BravetroColor.neutral_white,
                    fontSize = fontSize,
                    textAlign = TextAlign.Center
                )
            }
        }
    } else {
        // This takes the same space as an unlabeled dot, so hiding the circle leaves the
        // surrounding layout in place.
        Spacer(Modifier.size(dotSize))
    }
}
