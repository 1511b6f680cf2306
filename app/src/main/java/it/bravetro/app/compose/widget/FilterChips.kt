/*
 * Renders a wrapping set of removable filter chips from a FilterChipsState and reports which chip
 * the user wants removed. FilterChips walks state.chips and builds one FilterChip per entry. It
 * wraps the caller's onClick so each child only gets a no-argument lambda already bound to that
 * chip's id. FilterChip draws the label followed by a small close icon.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.FilterChipsState

@Composable
fun FilterChips(
    state: FilterChipsState,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // With an empty chip list no FlowRow is composed at all, so the caller's modifier, including
    // any padding, takes up no space.
    if (state.chips.isNotEmpty()) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each lambda captures its own chip.id, so tapping the second chip's icon calls
            // onClick with the second chip's id. No key is given, so chips are matched by position
            // across recompositions.
            state.chips.forEach { chip ->
                FilterChip(
                    label = chip.label,
                    onClick = { onClick(chip.id) }
                )
            }
        }
    }
}

@Composable
fun FilterChip(
    label: String,
    onClick: () -> Unit
) {
    // Background and border share the same 8.dp corner shape so the fill matches the outline.
    // Padding comes after the border, which puts the 9.dp gap inside the orange outline, within a
    // fixed 20.dp height.
    Row(
        modifier = Modifier
            .height(20.dp)
            .background(BravetroColor.grey_scale_light, RoundedCornerShape(8.dp))
            .border(
                width = 2.dp,
                color = BravetroColor.primary_orange,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroText(
            label,
            maxLines = 1,
            onTextLayout = null,
            style = BravetroTextStyle.captionFootnoteBoldBlack13Left,
        )
        // Only the 8.dp close icon after this spacer is clickable, so taps on the label or on the
        // chip body do nothing.
        Spacer(Modifier.width(5.dp))
        // Icon
        BravetroIcon(
            resId = R.drawable.ic_close_grey,
            modifier = Modifier
                .size(8.dp)
                .clickable { onClick() }
        )
    }
}
