/*
 * Draws a compact, flat, rounded label: a Card supplies the shape, fill and optional border, and
 * inside it a fixed-height Row centres an optional leading icon followed by bold sans-serif text.
 * borderColor colours both the outline and the text, so the two always match. A private
 * no-argument overload exists only to preview one sample chip with an icon and a visible border.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R

@Composable
fun BravetroChip(
    label: String?, // l'etichetta
    leftIconResId: Int? = null, // risorsa per l'icona
    fontSize: TextUnit = 14.sp, // la dimensione della scritta
    containerColor: Color = Color(0xFFE6F1FA),
    borderColor: Color = Color(0xFF0072CA),
    cornerRadius: Dp = 6.dp,
    borderWidth: Dp = 0.dp,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textPadding: PaddingValues = PaddingValues(0.dp),
    modifier: Modifier = Modifier
) {
    // Zero elevation keeps the chip flat, so only its fill and border set it apart from what lies
    // behind it.
    val elevation : CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

    val colors = CardDefaults.cardColors(
        containerColor = containerColor
    )

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = colors,
        elevation = elevation,
        border = BorderStroke(width = borderWidth,
            color = borderColor)
    ) {
        // The row's height is fixed at 26.dp whatever fontSize or textPadding are, and the 10.dp
        // horizontal padding is the inset from each side of the card.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(26.dp)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When an icon is given, a 5.dp end padding separates it from the text.
            if (leftIconResId != null) {
                BravetroIcon(
                    resId = leftIconResId, modifier = Modifier.padding(end = 5.dp)
                )
            }

            val textStyle : TextStyle = TextStyle(
                color = borderColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = letterSpacing
            )

            // A null label becomes an empty string, so the chip still renders with only the icon,
            // or empty.
            BravetroText(
                text = label ?: "",
                modifier = Modifier.padding(textPadding),
                style = textStyle
            )
        }
    }
}

/**
 * Calls with named arguments resolve to the public chip above, since this overload takes none.
 */
@Preview
@Composable
private fun BravetroChip(
) {
    BravetroChip(
        label = "Prova",
        leftIconResId = R.drawable.icon_gift,
        borderWidth = 2.dp
    )
}
