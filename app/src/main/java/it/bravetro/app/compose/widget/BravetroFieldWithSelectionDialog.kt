package it.bravetro.app.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalFocusManager
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState

/**
 * A composable function that displays a Bravetro-style text field with a selection dialog.
 *
 * @param T The type of data that the selection dialog will work with.
 *
 * @param state The state of the text field with selection dialog, which includes the list of values to choose from,
 * the proposed entry and whether the field is enabled.
 * @param value The currently selected value.
 * @param modifier The modifier to be applied to this composable function.
 * @param itemText A lambda function for mapping each item of type [T] in the list to its string representation.
 * @param fieldText A lambda function for mapping each item of type [T] in the list to the field's value when selected.
 * @param onValueSelected Called with the value whenever the user selects one.
 */
@Composable
fun <T : Any> BravetroFieldWithSelectionDialog(
    state: BravetroFieldWithSelectionDialogState<T>,
    value: T?,
    modifier: Modifier = Modifier,
    itemText: (T) -> String = { it.toString() },
    fieldText: (T) -> String = itemText,
    onValueSelected: (T) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // Starts from a Cancel rather than a Release, so the first composition does not open the
    // dialog before any press.
    val pressState = interactionSource.interactions.collectAsState(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))

    // Focus is cleared on close so the field does not stay focused after the dialog goes away.
    val onDismiss = remember(focusManager) {
        {
            expanded.value = false
            focusManager.clearFocus()
        }
    }

    // Keyed on state.enabled so the lambda reads the current flag; a disabled field never opens
    // the dialog.
    val onClick = remember(state.enabled) {
        {
            if (state.enabled)
                expanded.value = true
        }
    }

    // A released press on the field opens the dialog; the collected interaction is then reset.
    if (pressState.value is PressInteraction.Release) {
        onClick()
        // Without this the last collected value stays Release, and every later recomposition would
        // reopen the dialog.
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }

    // Read-only: onValueChange ignores typing, and the text only follows value, empty when value
    // is null.
    BravetroTextField(
        inputText = value?.let(fieldText) ?: "",
        state = state,
        modifier = modifier.clickable(onClick = onClick),
        onRightIconClicked = { onClick() },
        interactionSource = interactionSource,
        onTextChanged = {}
    )

    BravetroSingleSelectionListDialog(
        show = expanded.value,
        values = state.values,
        selection = value,
        proposedEntry = state.proposedEntry,
        valueToString = itemText,
        onDismiss = onDismiss
    ) { newValue ->
        onDismiss()
        // The dialog is closed before the new value is reported.
        onValueSelected(newValue)
    }
}
