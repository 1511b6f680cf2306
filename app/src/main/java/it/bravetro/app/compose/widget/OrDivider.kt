/*
 * Lays out a full-width row with a text label centered between two 1 dp horizontal lines, forming
 * a labeled separator. The grey flag selects grey lines and grey text, or white for both.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle

@Composable
fun OrDivider(
    label: String,
    grey: Boolean = true,
    modifier: Modifier = Modifier
) {
    // These colors are remembered with grey as the key, so they are picked again whenever grey
    // changes.
    val lineColor = remember(grey) { if (grey) BravetroColor.grey_scale_greyline else BravetroColor.neutral_white }
    val textColor = remember(grey) { if (grey) BravetroColor.grey_scale_primary else BravetroColor.neutral_white }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers take weight 1f, so they split the leftover width equally and the label
        // stays centered.
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), color = lineColor, thickness = 1.dp)
        // The label stays on one line, with a 2 dp gap to the line on each side.
        BravetroText(label, modifier = Modifier.padding(horizontal = 2.dp), color = textColor, textAlign = TextAlign.Center, maxLines = 1, style = BravetroTextStyle.bodyTextRegularGrey13PtLeft)
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), color = lineColor, thickness = 1.dp)
    }
}
