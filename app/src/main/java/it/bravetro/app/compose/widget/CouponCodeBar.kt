/*
 * Draws a lightly tinted, clickable bar that shows a coupon's label and its code chip in a
 * wrapping row. CouponCodeBarUIState supplies both texts. A null state still draws the empty
 * tinted bar, and it still reacts to taps. The same onClick is wired to the bar and handed to the
 * chip.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.CouponCodeBarUIState

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CouponCodeBar(
    state: CouponCodeBarUIState?,
    modifier: Modifier = Modifier,
    showIndication: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. The background covers the whole bar, but clickable comes after
    // padding, so only the area inside the 10 dp by 9 dp inset takes taps. SpaceBetween pushes the
    // label to the start and the chip to the end. With only two children, the three-item limit
    // never forces a wrap; only a lack of width does.
    FlowRow(
        modifier =
            modifier
                .background(BravetroColor.grey_scale_lightmedium.copy(alpha = 0.1f))
                .padding(horizontal = 10.dp, vertical = 9.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication =
                        if (showIndication) {
                            LocalIndication.current
                        } else {
                            // With null the bar stays clickable and is still announced as a
                            // button, but it draws no press feedback.
                            null
                        },
                    role = Role.Button,
                    onClick = onClick,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        maxItemsInEachRow = 3,
    ) {
        // With no state, no children are emitted, so only the padding and tint remain.
        state?.apply {
            BravetroText(
                text = barLabel,
                modifier = Modifier.padding(bottom = 5.dp).wrapContentWidth(),
                color = Color(0x66000000),
                fontSize = 13.sp,
                lineHeight = 13.sp,
            )

            CouponCodeChip(
                code = couponCode,
                onClick = onClick,
            )
        }
    }
}

@Preview
@Composable
fun PreviewCouponCodeBar() {
    CouponCodeBar(
        state =
            CouponCodeBarUIState(
                "SAKD123141J1JJ1J1J1J1J1J1JJ138Y8YASD8Y",
                "Per la tua spesa online",
            ),
        modifier = Modifier.width(347.dp),
        showIndication = false,
    )
}
