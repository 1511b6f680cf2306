/*
 * Renders the first step of a card request form as a stepper screen around a column with one input
 * per AddCardPlusStep1Field entry. Fields appear in enum declaration order. Province gets a
 * selection dialog, and every other entry gets a text field. All state and per-field helpers come
 * from caller-owned maps keyed by field. User input flows back only through onAction and
 * onTextChanged, so the screen itself keeps no form data.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusStep1State
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusStep1Field
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import kotlinx.coroutines.launch

/**
 * Stateless: the shown text comes from texts, not from the field state, so a typed character
 * appears only after the caller updates texts in response to onTextChanged.
 */
@Composable
internal fun AddCardPlusStep1Screen(
    state: AddCardPlusStep1State,
    texts: Map<AddCardPlusStep1Field, String>,
    bringIntoViewRequesters: Map<AddCardPlusStep1Field, BringIntoViewRequester>,
    interactionSources: Map<AddCardPlusStep1Field, MutableInteractionSource>,
    onAction: (AddCardPlusStep1Action) -> Unit,
    onTextChanged: (AddCardPlusStep1Field, String) -> Unit
) {
    // Read during composition because the tap handler below runs outside composition and cannot
    // read a CompositionLocal itself.
    val focusManager = LocalFocusManager.current

    // Taps on the enabled and disabled primary button are sent as distinct actions, so the caller
    // decides what a tap on a disabled button does. imePadding keeps the content above the
    // on-screen keyboard.
    StepperAndImageScreen(
        state,
        onPrimaryClick = {
            onAction(AddCardPlusStep1Action.OnEnabledButtonClick)
        },
        modifier = Modifier.imePadding(),
        onDisabledPrimaryClick = {
            onAction(AddCardPlusStep1Action.OnDisabledButtonClick)
        }
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                // Tapping outside the fields dismisses the keyboard
                .pointerInput(Unit) {
                    // With key Unit the gesture coroutine is never restarted on recomposition, so
                    // this lambda keeps the focusManager captured when it first ran.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        }
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Adding an enum entry adds a field here automatically, but the new key must also be
            // present in every map passed in.
            AddCardPlusStep1Field.entries.forEach { entry ->
                if(entry == AddCardPlusStep1Field.Province){
                    // Throws if Province has no state. If its state is not a
                    // BravetroFieldWithSelectionDialogState, neither the field nor its spacer is
                    // drawn.
                    val textState = state.fieldStates[entry]!!
                    (textState as? BravetroFieldWithSelectionDialogState<Province>)?.also { bravetroFieldWithSelectionDialogState ->
                        BravetroFieldWithSelectionDialog(
                            state = bravetroFieldWithSelectionDialogState,
                            value = bravetroFieldWithSelectionDialogState.selectedValue,
                            itemText = { province: Province -> province.name.toString() },
                        ) {
                            // A selected province goes through onAction rather than onTextChanged,
                            // so its value never passes through texts.
                            onAction(AddCardPlusStep1Action.OnProvinceSelected(it))
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                } else {
                    // Every entry other than Province must have a BravetroTextFieldState in
                    // fieldStates and a value in texts, bringIntoViewRequesters and
                    // interactionSources. A missing key throws on `!!`, and a different state type
                    // throws on the cast.
                    val textState = state.fieldStates[entry]!! as BravetroTextFieldState

                    // Each field gets its own requester and interaction source, so scrolling and
                    // focus are tracked per field.
                    AddCardPlusStep1TextField(
                        requester = bringIntoViewRequesters[entry]!!,
                        text = texts[entry]!!,
                        state = textState,
                        interactionSource = interactionSources[entry]!!
                    ) {
                        // The loop's entry is captured so the caller knows which field changed.
                        onTextChanged(entry, it)
                    }
                }
            }
        }
    }
}

/**
 * The Column, not the text field, is the bring-into-view target, so scrolling also reveals the
 * spacer below the field.
 */
@Composable
private fun AddCardPlusStep1TextField(
    requester: BringIntoViewRequester,
    text: String,
    state: BravetroTextFieldState,
    interactionSource: MutableInteractionSource,
    onValueChange: (String) -> Unit
) {

    // Launched coroutines are cancelled when this field leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BravetroTextField(
            inputText = text,
            state = state,
            // Scrolls the field into view when it gains focus
            modifier = Modifier
                .onFocusEvent { focusState ->
                    coroutineScope.launch {
                        // A coroutine is launched on every focus event, including losing focus,
                        // but only a gained focus scrolls.
                        if (focusState.isFocused) {
                            // bringIntoView suspends, which is why it runs inside the launched
                            // coroutine and not directly in the callback.
                            requester.bringIntoView()
                        }
                    }
                },
            interactionSource = interactionSource,
            onTextChanged = onValueChange
        )
        // Inside the requester's Column, so this gap is part of the area scrolled into view.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
