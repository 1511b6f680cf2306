/*
 * Draws a full-width header row with a trailing icon that turns to show the open or closed state,
 * and below it a body that slides in and out with the expanded flag. The caller owns the expanded
 * state: the row (only when enabled) and the icon are both handed onClick, and the caller must
 * flip expanded for the rotation and the body to follow.
 */
package it.bravetro.app.compose.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.R

@Composable
fun ExpandableRow(
    expanded: Boolean,
    onClick: () -> Unit,
    iconRes: Int? = R.drawable.ic_mini_arrow_down_grey,
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    iconSize: Dp = 48.dp,
    leftContent: @Composable (RowScope.(modifier: Modifier) -> Unit),
    bottomContent: @Composable (modifier: Modifier) -> Unit
) {
    // Rotation eases to 180 degrees when expanded and back to 0 when collapsed, so a downward
    // arrow points up while open.
    val degrees = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // enabled defaults to false, so by default the row itself ignores taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the left content all the width the icon or spacer leaves, which
            // keeps the trailing slot pinned to the right edge.
            leftContent(Modifier.weight(1f))
            if (iconRes != null) {
                BravetroIconButton(
                    resId = iconRes,
                    onClick = onClick, modifier = Modifier.rotate(degrees.value)
                )
            } else {
                // Without an icon, an empty iconSize square keeps the left content the same width
                // as when an icon is present; iconSize is used only here.
                Spacer(modifier = Modifier.size(iconSize))
            }
        }

        // The body grows downward from its top edge and shrinks with spring motion, and it leaves
        // composition once it is fully collapsed.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = spring(), expandFrom = Alignment.Top
            ),
            exit = shrinkVertically(animationSpec = spring())
        ) {
            bottomContent(Modifier.fillMaxWidth())
        }
    }
}
