/*
 * Wraps a single-selection list in a BravetroAlertDialog, which receives the visibility flag,
 * dismiss callback and modifier.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The default modifier caps height at 70% of screen height, e.g. 800 dp gives 560 dp.
 */
@Composable
fun <T> BravetroSingleSelectionListDialog(
    show: Boolean,
    values: List<T>,
    selection: T?,
    proposedEntry: T? = null,
    modifier: Modifier = Modifier
        .heightIn(
            max = LocalConfiguration.current.screenHeightDp
                .dp * .7f
        ),
    valueToString: (T) -> String = { it.toString() },
    onDismiss: () -> Unit,
    onEntryClick: (T) -> Unit
) = BravetroAlertDialog(show, onDismiss, modifier) {
    // A null selection falls back to proposedEntry; sizing stays on the dialog, so the list gets a
    // plain Modifier.
    BravetroSingleSelectionList(
        values = values,
        selection = selection ?: proposedEntry,
        modifier = Modifier,
        valueToString = valueToString,
        onEntryClick = onEntryClick
    )
}
