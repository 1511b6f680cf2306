/*
 * Models promotional chips whose colors are fixed per subclass. Each subclass sets backgroundColor
 * and textStyle in its superclass call, so only the label, and for YellowChip an optional
 * iconResId, vary per instance.
 */
package it.bravetro.app.view.ecommerce.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.BravetroColor

/**
 * iconResId defaults to null, and PrimaryRedChip never passes one.
 */
sealed class OrderPromoChipState(
    val label: String,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val iconResId: Int? = null
) {
    data class PrimaryRedChip(
        val l: String
    ) : OrderPromoChipState(
        label = l,
        backgroundColor = BravetroColor.primary_red,
        textStyle = TextStyle(
            color = BravetroColor.neutral_white,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif
        )
    )

    /**
     * The background is secondary_etichette with alpha set to 0.3f, so it draws translucent over
     * what lies beneath. i is passed straight to iconResId and stays null unless given.
     */
    data class YellowChip(
        val l: String,
        val i: Int? = null
    ) : OrderPromoChipState(
        label = l,
        backgroundColor = BravetroColor.secondary_etichette.copy(alpha = 0.3f),
        textStyle = TextStyle(
            color = BravetroColor.primary_orange_dark,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif
        ),
        iconResId = i
    )
}
