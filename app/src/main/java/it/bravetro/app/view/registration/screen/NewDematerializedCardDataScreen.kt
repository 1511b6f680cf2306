/*
 * Renders the registration form for a dematerialized card inside a StepperAndImageScreen, followed
 * by a section of three consent checkboxes. Form entries come from
 * NewDematerializedCardDataUIState.entries in order, and each one's value, interaction source and
 * bring-into-view requester are looked up in maps keyed by that entry. FormEntryUI picks the
 * widget for each entry's kind and sends user edits back through a single onChange callback as
 * ChangeEvents. Tapping outside a field, pressing continue or toggling a checkbox clears focus
 * first. A field that gains focus asks its row's requester to scroll that row into view.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.BravetroCheckBoxButton
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.model.remote.data.territory.Municipality
import it.bravetro.app.model.remote.data.territory.Province
import it.bravetro.app.view.addcard.state.FormDatum
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.ChangeEvent
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState.FormEntry as Entry
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

import kotlinx.coroutines.launch

/**
 * Stateless screen: it keeps no form state of its own and only forwards events. Every entry in
 * NewDematerializedCardDataUIState.entries must have a key in data, interactionSources and
 * bringIntoViewRequesters, otherwise the !! or getValue lookups below throw while composing.
 */
@Composable
fun NewDematerializedCardDataScreen(
    state: NewDematerializedCardDataUIState,
    data: Map<Entry<out BravetroTextFieldState, *>, FormDatum>,
    interactionSources: Map<Entry<out BravetroTextFieldState, *>, MutableInteractionSource>,
    bringIntoViewRequesters: Map<Entry<out BravetroTextFieldState, *>, BringIntoViewRequester>,
    onFirstCheckChange: (Boolean) -> Unit,
    onSecondCheckChange: (Boolean) -> Unit,
    onThirdCheckChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onDisabledContinueClick: () -> Unit,
    onChange: (ChangeEvent<*>) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    StepperAndImageScreen(
        state = state,
        modifier = Modifier
            .imePadding(),
        onPrimaryClick = remember(focusManager, onContinueClick) {
            {
                // Focus is cleared before the callback runs, so the focused field loses focus
                // before the continue handler acts.
                focusManager.clearFocus()
                onContinueClick()
            }
        },
        onDisabledPrimaryClick = remember(focusManager, onDisabledContinueClick) {
            {
                focusManager.clearFocus()
                onDisabledContinueClick()
            }
        },
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .pointerInput(Unit) {
                        // Tapping empty space in the form clears focus. The Unit key keeps the
                        // gesture detector running across recompositions instead of restarting it.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An explicit iterator is used instead of a for loop because the civic-number branch
            // takes the following entry itself, and that entry must not be drawn a second time.
            val iterator = NewDematerializedCardDataUIState.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Throws if bringIntoViewRequesters has no requester for this entry.
                val requester = bringIntoViewRequesters[entry]!!

                // The civic number shares its row with the entry that follows it
                if (entry is Entry.CivicNumber) {
                    // CivicNumber must not be the last entry, or next() throws
                    // NoSuchElementException.
                    val rightEntry = iterator.next()

                    // Both entries share the left entry's requester, so focusing either field
                    // scrolls the whole row into view.
                    FormRow(requester) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The weights split the width left after the 7dp spacer. For example,
                            // a 320dp row leaves 313dp, giving about 125.2dp here and 187.8dp to
                            // the right entry. Passing null actions means these fields set no
                            // keyboard actions.
                            FormEntryUI(
                                modifier = Modifier.weight(0.4f),
                                entry = entry,
                                state = state.formEntryStates[entry],
                                data = data[entry]!!,
                                source = interactionSources.getValue(entry),
                                requester = requester,
                                onChange = onChange,
                                actions = null,
                            )

                            Spacer(modifier = Modifier.width(7.dp))

                            FormEntryUI(
                                modifier = Modifier.weight(0.6f),
                                entry = rightEntry,
                                state = state.formEntryStates[rightEntry],
                                data = data[rightEntry]!!,
                                source = interactionSources.getValue(rightEntry),
                                requester = requester,
                                onChange = onChange,
                                actions = null,
                            )
                        }
                    }
                    // Skips the single-entry rendering below, since both entries were drawn in the
                    // shared row.
                    continue
                }

                // Any other entry gets its own full-width row, with the default modifier and no
                // keyboard actions.
                FormRow(requester) {
                    FormEntryUI(
                        entry = entry,
                        data = data[entry]!!,
                        state = state.formEntryStates[entry],
                        requester = requester,
                        source = interactionSources.getValue(entry),
                        onChange = onChange,
                    )
                }
            }

            Spacer(Modifier.height(14.dp))
        }

        // Consent section on a grey background. Taps on its empty space also clear focus.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(BravetroColor.grey_scale_light)
                    .padding(top = 20.dp, bottom = 40.dp)
                    .padding(horizontal = 20.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A checkbox change clears focus and then forwards the new value. A tap on the text
            // only clears focus and does not toggle the box.
            CheckboxWithText(
                checked = state.firstChecked,
                onCheckedChange = { newValue ->
                    focusManager.clearFocus()
                    onFirstCheckChange(newValue)
                },
                textTop = state.staticPart.firstCheckText,
                onTextClick = { focusManager.clearFocus() },
            )

            Spacer(Modifier.height(27.dp))

            CheckboxWithText(
                checked = state.secondChecked,
                onCheckedChange = { newValue ->
                    focusManager.clearFocus()
                    onSecondCheckChange(newValue)
                },
                textTop = state.staticPart.secondCheckText,
                onTextClick = { focusManager.clearFocus() },
            )

            Spacer(Modifier.height(27.dp))

            CheckboxWithText(
                checked = state.thirdChecked,
                onCheckedChange = { newValue ->
                    focusManager.clearFocus()
                    onThirdCheckChange(newValue)
                },
                textTop = state.staticPart.thirdCheckText,
                onTextClick = { focusManager.clearFocus() },
            )

            Spacer(Modifier.height(30.dp))
        }
    }
}

/**
 * Shows a checkbox beside wrapping text, with an optional error caption underneath. height, when
 * given, fixes the height of the text. The row scrolls itself into view when the checkbox gains
 * focus.
 */
@Composable
fun CheckboxWithText(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    textTop: String,
    height: Dp? = null,
    isError: Boolean = false,
    errorText: String? = null,
    onTextClick: () -> Unit = {},
) {
    // Each instance keeps its own requester across recompositions, separate from the form's
    // requester maps.
    val requester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Column(horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.bringIntoViewRequester(requester),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BravetroCheckBoxButton(
                checked = checked,
                isError = isError,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .onFocusEvent { focusState ->
                        coroutineScope.launch {
                            // bringIntoView suspends, so it runs in the composition-scoped
                            // coroutine. A focus event that is not a gain does nothing.
                            if (focusState.isFocused) requester.bringIntoView()
                        }
                    }
            )

            Spacer(modifier = Modifier.width(21.dp))

            BravetroText(
                text = textTop,
                modifier = Modifier
                    .then(if (height != null) Modifier.height(height) else Modifier)
                    .pointerInput(Unit) {
                        // Taps on the text reach only onTextClick, whose default does nothing;
                        // they never change checked.
                        detectTapGestures(
                            onTap = { onTextClick() }
                        )
                    },
                color = BravetroColor.grey_scale_primary,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 14.sp,
            )
        }

        // The caption needs both isError and a non-empty errorText. An error with a null or empty
        // message only colours the checkbox. The null check also smart-casts errorText to String
        // for the call below.
        if (isError && !errorText.isNullOrEmpty()) {
            BravetroText(
                text = errorText,
                modifier = Modifier.padding(top = 15.dp),
                style = BravetroTextStyle.captionFootRegularRed13PtLeft,
            )
        }
    }
}

/**
 * Wraps a row's content in a full-width column tied to the requester, so bringIntoView brings the
 * whole row on screen and not just one field inside it.
 */
@Composable
private fun FormRow(
    requester: BringIntoViewRequester,
    content: @Composable () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * Chooses a widget by the subtype of entry. It gets typed values through entry.castState and
 * entry.castData, and wraps each user edit with entry.changeEvent before passing it to onChange.
 * An entry that matches no branch draws nothing.
 */
@Composable
internal fun FormEntryUI(
    modifier: Modifier = Modifier,
    entry: Entry<out BravetroTextFieldState, *>,
    state: BravetroTextFieldState?,
    data: FormDatum,
    source: MutableInteractionSource?,
    requester: BringIntoViewRequester,
    onChange: (ChangeEvent<*>) -> Unit,
    actions: KeyboardActions? = null,
) {
    // An entry with no state in formEntryStates draws nothing. Its FormRow is still laid out, but
    // it is empty.
    if (state == null) return

    val coroutineScope = rememberCoroutineScope()
    // One focus handler serves every branch. It is remembered against the scope and requester, so
    // the same lambda is reused while those stay the same.
    val onFocus: (FocusState) -> Unit =
        remember(coroutineScope, requester) {
            { focusState: FocusState ->
                coroutineScope.launch {
                    if (focusState.isFocused) requester.bringIntoView()
                }
            }
        }

    when (entry) {
        is Entry.TextFieldEntry -> {
            val text: String = entry.castData(data)
            val state = entry.castState(state)
            val keyboardOptions: KeyboardOptions = entry.keyboardOptions
            // Keyed on onChange and entry, so recompositions caused only by typing reuse the same
            // callback.
            val onValueChange: (String) -> Unit =
                remember(onChange, entry) {
                    {
                        onChange(entry.changeEvent(it))
                    }
                }

            // Only text fields use the interaction source. This is where a null source fails
            // through !!; the dropdown and date branches ignore source.
            BravetroTextField(
                state = state,
                inputText = text,
                onTextChanged = onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = actions,
                interactionSource = source!!,
                modifier = modifier.onFocusEvent(onFocus),
            )
        }

        is Entry.StringDropdownEntry -> {
            val state: BravetroFieldWithSelectionDialogState<String> = entry.castState(state)
            val selectedText: String? = entry.castData(data)
            val onSelect: (String) -> Unit =
                remember(onChange, entry) {
                    {
                        onChange(entry.changeEvent(it))
                    }
                }

            // Picks from a selection dialog over plain strings, so no text mapper is needed. A
            // null selectedText means nothing is chosen yet.
            BravetroFieldWithSelectionDialog(
                state = state,
                value = selectedText,
                modifier = modifier.onFocusEvent(onFocus),
                onValueSelected = onSelect,
            )
        }

        is Entry.ProvinceDropdownEntry -> {
            val state = entry.castState(state)
            val selectedProvince: Province? = entry.castData(data)
            // A province with a null name is shown as an empty string. The mapper captures
            // nothing, so it is remembered with no keys.
            val mapper = remember { { it: Province -> it.name ?: "" } }
            val onSelect =
                remember(onChange, entry) {
                    {
                        s: Province ->
                        onChange(entry.changeEvent(s))
                    }
                }

            BravetroFieldWithSelectionDialog(
                state = state,
                value = selectedProvince,
                modifier = modifier.onFocusEvent(onFocus),
                itemText = mapper,
                onValueSelected = onSelect,
            )
        }

        is Entry.MunicipalityDropdownEntry -> {
            val state = entry.castState(state)
            val selectedMunicipality: Municipality? = entry.castData(data)
            // Same mapping as for provinces: a null municipality name shows as an empty string.
            val mapper = remember { { it: Municipality -> it.name ?: "" } }
            val onSelect =
                remember(onChange, entry) {
                    {
                        s: Municipality ->
                        onChange(entry.changeEvent(s))
                    }
                }

            BravetroFieldWithSelectionDialog(
                state = state,
                value = selectedMunicipality,
                modifier = modifier.onFocusEvent(onFocus),
                itemText = mapper,
                onValueSelected = onSelect,
            )
        }

        is Entry.DatePickEntry -> {
            val state = entry.castState(state)
            val selectedTimestamp: BravetroDatePicker.Timestamp? = entry.castData(data)
            // Selectable dates are limited by BravetroDatePicker.Only18YearsOldBirthDates.
            val dates: BravetroDatePicker.BravetroSelectableDates = BravetroDatePicker.Only18YearsOldBirthDates
            // A null timestamp from the picker is dropped, so no ChangeEvent is sent and the
            // previously stored date stays in data.
            val onSelect =
                remember(onChange, entry) {
                    { t: BravetroDatePicker.Timestamp? ->
                        if (t != null) onChange(entry.changeEvent(t))
                    }
                }

            // The picker gets the selectable-dates rule above, and the current timestamp or null
            // as its starting value.
            BravetroDatePicker.BravetroDateFieldWithPickerDialog(
                state = state,
                timestamp = selectedTimestamp,
                modifier = modifier.onFocusEvent(onFocus),
                dates = dates,
                onDateSelected = onSelect,
            )
        }
    }
}
