/*
 * Shows a form with a card-number field, first-name and last-name fields and a birth-date picker
 * inside a StepperAndImageScreen, with a status ribbon above the footer buttons. The screen holds
 * no state of its own: text values, interaction sources and change callbacks come from the caller,
 * while each field's state and the ribbon state come from AddPhysicalCardDataUIState.
 * AddPhysicalCardDataScreen hands ValidationFooter to the layout's footer slot. ValidationFooter
 * picks the ribbon variant from the state and passes one remembered BringIntoViewRequester to
 * BottomStatusRibbon, so that an Error state can scroll the ribbon into view.
 */
package it.bravetro.app.view.addcard.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.SelfBringingIntoViewFieldContainer
import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState
import it.bravetro.app.view.addcard.state.AddPhysicalCardDataUIState.BottomStatusRibbonState
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen

/**
 * Every field shows exactly the text or timestamp passed in and only reports edits through the
 * callbacks. The caller must feed the new value back, or the field keeps showing the old one.
 */
@Composable
fun AddPhysicalCardDataScreen(
    state: AddPhysicalCardDataUIState,
    onCardNumberInfoClick: () -> Unit,
    cardNumberText: String,
    cardNumberInteractionSource: MutableInteractionSource,
    onCardNumberChanged: (String) -> Unit,
    firstNameText: String,
    firstNameInteractionSource: MutableInteractionSource,
    onFirstNameChanged: (String) -> Unit,
    lastNameText: String,
    lastNameInteractionSource: MutableInteractionSource,
    onLastNameChanged: (String) -> Unit,
    birthDateTimestamp: BravetroDatePicker.Timestamp?,
    onBirthDateChanged: (BravetroDatePicker.Timestamp?) -> Unit,
    onContinueClick: () -> Unit,
    onVerifyClick: () -> Unit,
) {
    // This one focus manager is shared by the background tap handler and both card-number info
    // actions, so each of them drops focus from whichever field holds it.
    val focusManager = LocalFocusManager.current

    // The verify button (secondary) runs onVerifyClick and continue (primary) onContinueClick;
    // the validation ribbon is passed in as their bottom status slot. imePadding keeps the
    // additional content clear of the on-screen keyboard.
    StepperAndImageScreen(
        state = state,
        onSecondaryButtonClick = onVerifyClick,
        modifier = Modifier.imePadding(),
        onPrimaryClick = onContinueClick,
        customFooterTopView = { ValidationFooter(state) },
        content = {
            // Tapping outside the fields clears the focus
            Column(modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // The 15dp horizontal padding matches the horizontal padding inside
                // BottomStatusRibbon.
                Column(modifier = Modifier.padding(horizontal = 15.dp)) {
                    // The container hands in a modifier, which is passed on to the field
                    // unchanged, so whatever the container attaches applies to the field itself.
                    // The same pattern repeats for all four inputs.
                    SelfBringingIntoViewFieldContainer { modifier ->
                        BravetroTextField(
                            inputText = cardNumberText,
                            state = state.cardNumberFieldState,
                            modifier = modifier,
                            onRightIconClicked = {
                                focusManager.clearFocus()
                                onCardNumberInfoClick()
                            },
                            keyboardOptions = KeyboardOptions(
                                autoCorrectEnabled = false,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            ),
                            trailingIcon = {
                                BravetroIconButton(
                                    resId = R.drawable.ic_info_grey,
                                    contentDescription = stringResource(id = R.string.alt_text_find_bravetro_card_number),
                                    onClick = {
                                        focusManager.clearFocus()
                                        onCardNumberInfoClick()
                                    },
                                )
                            },
                            interactionSource = cardNumberInteractionSource,
                            onTextChanged = onCardNumberChanged
                        )
                    }
                    // Keeps the default keyboard type, so only the Next action is customised here,
                    // unlike the numeric, no-autocorrect card-number field above.
                    SelfBringingIntoViewFieldContainer { modifier ->
                        BravetroTextField(
                            inputText = firstNameText,
                            state = state.firstNameFieldState,
                            modifier = modifier,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Next
                            ),
                            interactionSource = firstNameInteractionSource,
                            onTextChanged = onFirstNameChanged
                        )
                    }
                    // Same setup as the first-name field, bound to the last-name text, state and
                    // callback.
                    SelfBringingIntoViewFieldContainer { modifier ->
                        BravetroTextField(
                            inputText = lastNameText,
                            state = state.lastNameFieldState,
                            modifier = modifier,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Next
                            ),
                            interactionSource = lastNameInteractionSource,
                            onTextChanged = onLastNameChanged
                        )
                    }
                    // The timestamp may be null, meaning no date has been picked yet, and
                    // onBirthDateChanged can also receive null. OnlyPastSelectableDates limits
                    // which dates the dialog accepts.
                    SelfBringingIntoViewFieldContainer { modifier ->
                        BravetroDatePicker.BravetroDateFieldWithPickerDialog(
                            state = state.birthDateFieldState,
                            timestamp = birthDateTimestamp,
                            modifier = modifier,
                            dates = BravetroDatePicker.OnlyPastSelectableDates,
                            onDateSelected = onBirthDateChanged
                        )
                    }
                    // Adds a 10dp gap below the date field inside the padded column.
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        },
    )
}

/**
 * Hidden emits no ribbon, but the trailing 15dp spacer is still added, so the footer always takes
 * at least that height.
 */
@Composable
private fun ValidationFooter(state: AddPhysicalCardDataUIState) {
    val ribbonState = state.bottomStatusRibbonState
    // Remembered so the same requester survives recompositions. The instance that the effect below
    // calls is the one attached to the ribbon row.
    val ribbonIntoViewRequester = remember { BringIntoViewRequester() }
    // The effect restarts only when ribbonState changes by equality, so an Error equal to the
    // previous one does not scroll again, and an Ok state never scrolls.
    LaunchedEffect(ribbonState) {// bring the ribbon into view whenever an error is shown
        if (ribbonState is BottomStatusRibbonState.Error) ribbonIntoViewRequester.bringIntoView()
    }

    // Error and Ok build the same ribbon and differ only in the isError flag. Hidden renders
    // nothing.
    when (ribbonState) {
        is BottomStatusRibbonState.Hidden -> Unit //do nothing
        is BottomStatusRibbonState.Error -> BottomStatusRibbon(
            ribbonState.label,
            isError = true,
            ribbonIntoViewRequester
        )

        is BottomStatusRibbonState.Ok -> BottomStatusRibbon(
            ribbonState.label,
            isError = false,
            ribbonIntoViewRequester
        )
    }
    // Emitted after the when in every branch, including Hidden.
    Spacer(modifier = Modifier.height(15.dp))
}


/**
 * isError alone chooses both the icon and the text colour. The label is shown as given.
 */
@Composable
private fun BottomStatusRibbon(
    label: String,
    isError: Boolean,
    bringIntoViewRequester: BringIntoViewRequester
) {
    // The requester is the first modifier in the chain, so a bring-into-view request covers the
    // whole row, including its background and padding.
    Row(
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .fillMaxWidth()
            .background(BravetroColor.grey_scale_light)
            .padding(horizontal = 15.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Warning icon on error, the other drawable otherwise, drawn at a fixed 23 by 20dp.
        BravetroIcon(
            resId = if (isError) R.drawable.ic_warning_red else R.drawable.icona_dati_corretti,
            modifier = Modifier.size(width = 23.dp, height = 20.dp)
        )
        // Puts a 13dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(13.dp))
        // cherry_red on error, grey_scale_primary otherwise, matching the icon choice above.
        BravetroText(
            text = label,
            color = if (isError) BravetroColor.cherry_red else BravetroColor.grey_scale_primary
        )
    }
}
