/*
 * Draws a coupon as an elevated white card, with a badge overlapping its top-right corner that
 * shows the bonus amount. The outer Box stacks three layers in order: the Card holding the
 * caller's column content, the badge aligned to the top end, and finally boxContent on top. isCard
 * picks one of two colour sets for the badge and its text. The unit's length decides whether value
 * and unit are drawn as two texts or as one.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor

/**
 * shape is applied only to the Card, not the badge; null bonusValue or bonusUnit is treated as an
 * empty string.
 */
@Composable
fun CouponCardContainer(
    shape: Shape,
    bonusValue: String?,
    bonusUnit: String?,
    isCard: Boolean = false,
    modifier: Modifier = Modifier,
    boxContent: @Composable (BoxScope.() -> Unit) = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // remember is keyed on isCard, so both colours follow its current value.
    val badgeColor = remember(isCard) { if (isCard) R.color.grey_scale_primary else R.color.coupon_label_overlap_angle }
    // Used by every bonus text below, so the text colour always changes together with the badge
    // colour.
    val fontColor = remember(isCard) { if (isCard) BravetroColor.neutral_white else BravetroColor.grey_scale_primary }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 10dp padding insets the card inside the Box, so the card's right edge sits 10dp from
        // the Box's right edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(10.dp),
            shape = shape, colors = CardDefaults.cardColors(
                containerColor = BravetroColor.neutral_white,
                contentColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ), content = content
        )
        // The first colour is chosen inline from isCard and the second is badgeColor. The -10dp x
        // offset cancels the card's 10dp padding, so the badge's right edge lines up with the
        // card's edge, 21dp from the top.
        OverlappedLabel(
            colorResource(id = if (isCard) R.color.brownish_grey_two else R.color.secondary_etichette),
            colorResource(id = badgeColor),
            Modifier
                .align(alignment = Alignment.TopEnd)
                .offset(
                    (-10).dp, 21.dp
                )
        ) {
            //BONUS VALUE ROW
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 0.dp, horizontal = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                // A unit longer than one character, such as "EUR", gets its own smaller text. "%",
                // an empty unit or a null unit falls through to the single combined text.
                if ((bonusUnit ?: "").length > 1) {
                    BravetroText(
                        text = bonusValue ?: "",
                        color = fontColor,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Keeps a 4dp gap between the large value and the unit.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The 2dp bottom padding lifts the 13sp unit slightly within the vertically
                    // centred row.
                    BravetroText(
                        text = bonusUnit ?: "",
                        color = fontColor,
                        fontSize = 13.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.23.sp,
                        lineHeight = 16.sp,
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                    )
                } else {
                    // For example, value "20" and unit "%" give "20%" at 28sp. If both are null,
                    // the text is empty.
                    BravetroText(
                        text = "${bonusValue ?: ""}${bonusUnit ?: ""}",
                        color = fontColor,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Drawn last in BoxScope, so it lies above both the card and the badge and can align
        // itself within the Box.
        boxContent()
    }
}
