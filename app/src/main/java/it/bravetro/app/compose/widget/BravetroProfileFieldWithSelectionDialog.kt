/*
 * Shows a read-only profile field that opens a single-selection list dialog when tapped, through
 * its clickable modifier, its right icon or a released press on its interaction source. Nothing
 * opens while state.enabled is false. Closing the dialog either way clears expanded and focus,
 * then calls onDismiss or onValueSelected.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalFocusManager
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState

@Composable
fun <T> BravetroProfileFieldWithSelectionDialog(
    state: BravetroFieldWithSelectionDialogState<T>,
    value: T?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    valueToString: (T) -> String = { "$it" },
    onValueSelected: (T) -> Unit,
) {
    var expanded: Boolean by remember {
        mutableStateOf(false)
    }
    val interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // Holds the latest emitted interaction and starts as a cancelled press, so no release is seen
    // before the user touches the field.
    val interactions: Interaction by interactionSource.interactions.collectAsState(
        PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
    )

    val onDismissDialog: () -> Unit = remember(focusManager) {
        {
            expanded = false
            focusManager.clearFocus()
        }
    }

    // Keyed on state.enabled, so the lambda is rebuilt when the flag changes.
    val expandDialog: () -> Unit = remember(state.enabled) {
        {
            if (state.enabled) {
                expanded = true
            }
        }
    }

    // A release means a tap inside the text field itself. After opening the dialog, a cancel is
    // emitted so the stored interaction stops being a release, and later recompositions do not
    // reopen the dialog after it is dismissed.
    if (interactions is PressInteraction.Release) {
        expandDialog()
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }

    // A null value shows an empty string, and typed input is dropped because onTextChanged does
    // nothing.
    ProfileTextField(
        inputText = value?.let(valueToString) ?: "",
        state = state,
        modifier = modifier.clickable(onClick = expandDialog),
        onRightIconClicked = expandDialog,
        interactionSource = interactionSource,
        onTextChanged = {}
    )

    BravetroSingleSelectionListDialog(
        show = expanded,
        values = state.values,
        selection = value,
        proposedEntry = state.proposedEntry,
        valueToString = valueToString,
        onDismiss = remember(onDismissDialog, onDismiss) {
            {
                onDismissDialog()
                onDismiss()
            }
        },
        onEntryClick = remember(onDismissDialog, onValueSelected) {
            {
                onDismissDialog()
                onValueSelected(it)
            }
        }
    )
}
