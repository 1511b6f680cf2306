/*
 * Draws a code string as a pill-shaped button, with the text in bold followed by a copy icon, and
 * passes taps to the caller through onClick. The caller can override the colors, while the size,
 * padding and layout are fixed, and a preview shows it with a sample code.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R

/**
 * The disabled container color is set to the same value as containerColor, so a disabled chip
 * keeps its background. contentColor is passed only to the text.
 */
@Composable
fun CouponCodeChip(
    code: String,
    modifier: Modifier = Modifier,
    containerColor: Color = Color(0xFFDBEEF4),
    contentColor: Color = Color(0xFF0072CA),
    onClick: () -> Unit,
) {
    // The 26dp height with a 13dp corner radius, half the height, gives fully rounded pill ends.
    Button(
        onClick = onClick,
        colors =
            ButtonDefaults.buttonColors(
                containerColor = containerColor,
                disabledContainerColor = containerColor,
            ),
        shape = RoundedCornerShape(13.dp),
        modifier = modifier.height(26.dp).wrapContentWidth(),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
    ) {
        // weight(1f, fill = false) lets the text shrink but never grow past its content. A long
        // code ellipsizes on one line instead of pushing out the spacer and the 16dp icon.
        BravetroText(
            text = code,
            color = contentColor,
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            fontSize = 13.sp,
            lineHeight = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically).weight(1f, fill = false).wrapContentWidth(),
        )
        // This 5dp gap and the 10dp side padding are fixed, so only the text width changes with
        // the length of the code.
        Spacer(modifier = Modifier.width(5.dp))
        // The 16dp icon exactly fills the height left inside the chip: 26dp minus 5dp of vertical
        // padding on each side gives 16dp.
        BravetroIcon(
            resId = R.drawable.ic_copy_blue,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * Preview only, using the default colors and a click handler that does nothing.
 */
@Preview
@Composable
fun PreviewCouponCodeChip() {
    CouponCodeChip(
        code = "0I1MB",
        onClick = {},
    )
}
