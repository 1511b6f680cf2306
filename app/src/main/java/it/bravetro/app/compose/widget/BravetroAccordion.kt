/*
 * This wraps ExpandableRow with its own open flag, so callers do not track expansion. Each tap
 * flips the flag, and the title is centred vertically with 15dp of horizontal padding.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * A [title] row that opens and closes [content] below it; it starts closed.
 */
@Composable
fun BravetroAccordion(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the open flag through configuration changes and saved instance state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // enabled is always true, so the title row always responds to taps.
    ExpandableRow(
        expanded = expanded,
        onClick = { expanded = !expanded },
        enabled = true,
        modifier = modifier,
        leftContent = { rowModifier ->
            Box(
                modifier = rowModifier.padding(horizontal = 15.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                title()
            }
        },
        bottomContent = { contentModifier ->
            Box(modifier = contentModifier) {
                content()
            }
        },
    )
}
