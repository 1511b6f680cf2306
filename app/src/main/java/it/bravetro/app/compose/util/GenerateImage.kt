package it.bravetro.app.compose.util

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/**
 * Lays [content] out at [size] without showing it or taking space, and hands the drawn result to
 * [onBitmapCreated] once, after the first frame.
 */
@Composable
fun GenerateImage(
    size: DpSize,
    onBitmapCreated: (Bitmap) -> Unit,
    content: @Composable () -> Unit,
) {
    val graphicsLayer = rememberGraphicsLayer()
    val currentOnBitmapCreated by rememberUpdatedState(onBitmapCreated)
    Layout(
        content = {
            Box(
                modifier = Modifier.drawWithContent {
                    // Recorded into the layer only, never drawn on screen.
                    graphicsLayer.record { this@drawWithContent.drawContent() }
                },
            ) {
                content()
            }
        },
    ) { measurables, _ ->
        val constraints = Constraints.fixed(size.width.roundToPx(), size.height.roundToPx())
        val placeables = measurables.map { it.measure(constraints) }
        layout(0, 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
    LaunchedEffect(graphicsLayer) {
        // Two frames: the first lays out and draws, so the layer holds the content afterwards.
        withFrameNanos { }
        withFrameNanos { }
        currentOnBitmapCreated(graphicsLayer.toImageBitmap().asAndroidBitmap())
    }
}
