/*
 * Composes a focusable popup holding a scrollable menu surface only while expanded is true. When
 * it turns false, the popup leaves composition and disappears. Placement comes from a stateless
 * position provider that compares the space under the anchor with the popup's measured height.
 * Dismiss events only reach onDismissRequest, so the caller must set expanded to false itself.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * A dropdown menu like material's, but its items start at the top edge and end at the bottom edge
 * with no vertical padding. It opens under its anchor, or above it when there is no room below.
 */
@Composable
fun DropdownMenuNoPaddingVertical(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (expanded) {
        Popup(
            popupPositionProvider = BelowAnchorPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = true),
        ) {
            Surface(
                shape = MenuDefaults.shape,
                color = MenuDefaults.containerColor,
                shadowElevation = 3.dp,
            ) {
                // The caller's modifier goes on the Column rather than the Surface. verticalScroll
                // lets items taller than the popup scroll.
                Column(
                    modifier = modifier.verticalScroll(rememberScrollState()),
                    content = content,
                )
            }
        }
    }
}

private object BelowAnchorPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Example: with the anchor's bottom at 900, a popup 400 tall and a window 1200 high, 1300
        // > 1200, so the popup does not fit below.
        val fitsBelow = anchorBounds.bottom + popupContentSize.height <= windowSize.height
        // Above the anchor, the popup's bottom edge meets the anchor's top. With an anchor top of
        // 300 and a popup of 400, -100 is clamped to 0, so the popup starts at the window's top
        // and may overlap the anchor.
        val y = if (fitsBelow) anchorBounds.bottom else (anchorBounds.top - popupContentSize.height).coerceAtLeast(0)
        // The x offset is the anchor's left edge whatever layoutDirection is.
        return IntOffset(anchorBounds.left, y)
    }
}
