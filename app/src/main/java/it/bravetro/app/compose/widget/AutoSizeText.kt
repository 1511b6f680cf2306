/*
 * The shrinking happens through recomposition. Each overflowing layout multiplies fontSize, which
 * recomposes Text at the smaller size and lays it out again. This repeats until the text fits or
 * the size reaches MIN_FONT_SIZE, for example 20 → 18 → 16.2.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Text drawn at [maxFontSize], or smaller when it does not fit its space: the size drops by a
 * tenth until the text fits, and the text is drawn only once it does.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxFontSize: TextUnit = style.fontSize,
    alignment: Alignment = Alignment.TopStart,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Both states are keyed on text and maxFontSize. A new text restarts from the maximum size and
    // stays hidden until it fits again.
    var fontSize by remember(text, maxFontSize) { mutableStateOf(maxFontSize) }
    var fits by remember(text, maxFontSize) { mutableStateOf(false) }
    Box(modifier = modifier, contentAlignment = alignment) {
        Text(
            text = text,
            style = style,
            fontSize = fontSize,
            maxLines = maxLines,
            softWrap = maxLines > 1,
            modifier = Modifier.drawWithContent { if (fits) drawContent() },
            onTextLayout = { result ->
                if (result.hasVisualOverflow && fontSize.value > MIN_FONT_SIZE) {
                    // Only the numeric value is compared with MIN_FONT_SIZE, whatever the unit of
                    // fontSize.
                    fontSize *= SHRINK_FACTOR
                } else {
                    // This branch is also reached once the size is at or below MIN_FONT_SIZE, so
                    // the text is then drawn even if it still overflows.
                    fits = true
                }
            },
        )
    }
}

private const val SHRINK_FACTOR = 0.9f
private const val MIN_FONT_SIZE = 1f
