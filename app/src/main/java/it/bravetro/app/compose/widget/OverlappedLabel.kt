/*
 * Draws a colored label meant to overhang the edge of another surface. It stacks a card, whose
 * bottom-end corner is square, above a small triangle in a shaded colour, both aligned to the end
 * of a Column. The caller's content is centred in a Row inside the card. A preview places the
 * label across a white card's right edge.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.compose.shape.OverlapLabelTriangleShape
import it.bravetro.app.view.utils.ColorUtils

/**
 * The default triangleColor is containerColor with its brightness scaled by 0.8 through
 * ColorUtils. The Column is height plus triangleSize.height tall, which is 34 + 9.6 = 43.6dp with
 * the default values.
 */
@Composable
fun OverlappedLabel(
    containerColor: Color,
    triangleColor: Color = with(ColorUtils) { containerColor.scaleBrightness(0.8f) },
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 5.dp,
    height: Dp = 34.dp,
    triangleSize: DpSize = DpSize(7.dp, 9.6.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Shifted right by the triangle width so the triangle hangs below the card's end edge
    Column(
        modifier = modifier.offset(x = triangleSize.width, y = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Only bottomEnd is left square, so the card's end edge runs straight into the triangle
        // drawn beneath it.
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .height(height),
            shape = RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomEnd = 0.dp,
                bottomStart = cornerRadius,
            ),
            colors = CardDefaults.cardColors(
                containerColor = containerColor
            ),
            content = {
                Row(
                    modifier = Modifier.run {
                        // fillMaxHeight keeps the Row as tall as the card so CenterVertically can
                        // centre the content. The card's width is the content width plus 8dp on
                        // each side.
                        fillMaxHeight().wrapContentWidth()
                            .padding(horizontal = 8.dp)
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        )

        // Alignment.End puts the triangle under the card's square corner. Its shape comes from
        // OverlapLabelTriangleShape, scaled to triangleSize.
        Box(
            modifier = Modifier
                .background(triangleColor, OverlapLabelTriangleShape)
                .size(triangleSize)
        )
    }
}

@Composable
@Preview(showBackground = false)
fun PreviewOverlappedLabel() {
    // TopStart is the Box default, but the label overrides it with its own align modifier.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        // The 30dp padding comes after the height modifier, so the visible card is inset 30dp on
        // every side.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(30.dp), shape = RoundedCornerShape(16.dp)
        ) {

        }

        // The label is aligned TopEnd and moved 30dp left, then shifted 7dp right by its own
        // triangle offset. Its end therefore sits 23dp from the Box edge, 7dp beyond the inset
        // card's right side.
        OverlappedLabel(
            containerColor = Color.Yellow,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = -30.dp, y = 40.dp),
            content = {
                Text(text = "Attivo", color = Color.White, fontSize = 12.sp)
            }
        )
    }
}
