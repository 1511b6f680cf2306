/*
 * Wraps TicketShape construction in a composable that converts a dp hole distance to pixels and
 * remembers the shape. A second composable applies that shape to a full-size white card.
 */
@file:JvmName("TicketShapeKt")

package it.bravetro.app.compose.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberTicketShape(
    holeDistanceFromTop: Dp = 120.dp,
    holeRadius: Float = 50f,
    holeConcave: Float = 40f,
    cornerSize: Dp = 10.dp,
): TicketShape {
    val density = LocalDensity.current
    // Adding holeRadius centres the notch on holeDistanceFromTop, because the notch ends at
    // holePosition and spans 2 * holeRadius. At density 2 with the defaults, 120.dp becomes 240
    // px, holePosition becomes 290, and the notch runs from 190 to 290.
    val holePosition = density.run { holeDistanceFromTop.roundToPx() + holeRadius }
    // Keyed on the pixel position, so a density change rebuilds the shape; holeRadius and
    // holeConcave are pixels and do not scale with density.
    return remember(holePosition, holeRadius, holeConcave, cornerSize) {
        TicketShape(
            cornerSize = CornerSize(cornerSize),
            holePosition = holePosition,
            holeRadius = holeRadius,
            holeConcave = holeConcave,
        )
    }
}

@Composable
fun PreviewTicketShape() {

    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        val ticketShape = rememberTicketShape()

        // The same shape drives both the shadow and the card, so each follows the corners and the
        // notches.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .shadow(
                    elevation = 4.dp,
                    shape = ticketShape
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            shape = ticketShape,
            content = {
            }
        )
    }
}
