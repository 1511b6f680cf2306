/*
 * Renders the light registration step as a form inside StepperAndImageScreen, drawing one text
 * field per visible RegistrationStep1LightField with a required-fields label underneath. Text,
 * validation state, scroll requesters and interaction sources are all supplied by the caller as
 * maps keyed by field, and every edit goes back out through onTextChanged; the screen keeps only
 * the per-field password visibility flag itself. Per-field behaviour (toolbar, keyboard, masking,
 * trailing icon) comes from exhaustive when mappings over the enum. Both the continue button and
 * the keyboard Done on ConfirmPassword clear focus before calling the enabled or disabled continue
 * callback.
 */
package it.bravetro.app.view.registration.screen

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
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.PasswordSuggestionState
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.PasswordSuggestionLabelWithIcon
import it.bravetro.app.view.common.stepperscreen.screen.StepperAndImageScreen
import it.bravetro.app.view.registration.state.RegistrationLightCredentialsUIState
import it.bravetro.app.view.registration.viewmodel.RegistrationStep1LightField

import kotlinx.coroutines.launch

/**
 * Precondition: state.fieldVisibility, state.fieldStates, texts, bringIntoViewRequesters and
 * interactionSources must each hold an entry for every field that is looked up, or the !!
 * operators below throw a NullPointerException during composition. For example, a texts map
 * without ConfirmPassword crashes as soon as ConfirmPassword is visible.
 */
@Composable
fun RegistrationLightCredentialsScreen(
    state: RegistrationLightCredentialsUIState,
    texts: Map<RegistrationStep1LightField, String>,
    bringIntoViewRequesters: Map<RegistrationStep1LightField, BringIntoViewRequester>,
    interactionSources: Map<RegistrationStep1LightField, MutableInteractionSource>,
    onEnabledContinueClick: () -> Unit,
    onDisabledContinueClick: () -> Unit,
    onTextChanged: (RegistrationStep1LightField, String) -> Unit
) {
    // Read once per composition and captured by the click, tap and Done lambdas below, so all of
    // them clear focus through the same manager.
    val focusManager = LocalFocusManager.current
    // Only the enabled path is wrapped to clear focus first; the disabled handler is passed
    // through unchanged, so tapping a disabled button leaves the focused field and its keyboard in
    // place. imePadding keeps the content above the on-screen keyboard.
    StepperAndImageScreen(
        state = state,
        onPrimaryClick = {
            focusManager.clearFocus()
            onEnabledContinueClick()
        },
        onDisabledPrimaryClick = onDisabledContinueClick,
        modifier = Modifier.imePadding()
    ) {
        // Tapping any empty part of the form outside a text field clears focus, which gives the
        // user a way to leave a field without pressing a keyboard action.
        Column(
            modifier = Modifier.padding(horizontal = 15.dp).pointerInput(Unit) {
                // Keyed on Unit, so the gesture detector starts once and is not restarted on
                // recomposition; this is fine because it only calls clearFocus on the captured
                // focusManager.
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fields are laid out in the enum's declaration order, so reordering the entries
            // reorders the form.
            RegistrationStep1LightField.entries.forEach { field ->
                if (state.fieldVisibility[field]!!) {
                    // A field whose visibility is false is skipped entirely, so its composable,
                    // including its remembered password toggle, is removed rather than just
                    // hidden.
                    RegistrationStep1Field(
                        field = field,
                        requester = bringIntoViewRequesters[field]!!,
                        text = texts[field]!!,
                        fieldState = state.fieldStates[field]!!,
                        passwordSuggestionState = state.passwordSuggestionState,
                        interactionSource = interactionSources[field]!!,
                        onTextChanged = { onTextChanged(field, it) },
                        keyboardActions = if (field == RegistrationStep1LightField.ConfirmPassword) {
                            // The keyboard's Done on the last field behaves like the continue
                            // button: it clears focus, then picks the enabled or disabled handler
                            // from the current primaryButtonState.
                            KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    if (state.primaryButtonState.isEnabled) {
                                        // This calls the raw callback rather than the wrapper
                                        // passed to StepperAndImageScreen, because focus was
                                        // already cleared two lines above.
                                        onEnabledContinueClick()
                                    } else {
                                        // The disabled handler is also reached from Done, so the
                                        // behaviour for an invalid form is the same whether the
                                        // user taps the button or the keyboard key.
                                        onDisabledContinueClick()
                                    }
                                }
                            )
                        } else {
                            // All other fields pass null and get no custom handlers; their Next
                            // key behaviour comes only from the ImeAction set in keyboardOptions.
                            null
                        }
                    )
                }
            }

            // Comes after the field loop, so the required-fields label always sits below the last
            // visible field.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BravetroText(
                    text = state.staticPart.allFieldsRequiredLabel,
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            }

            // Bottom spacing separates the label from whatever StepperAndImageScreen draws after
            // its content.
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * Draws one form field as a column: the text field, an optional password suggestion label and a
 * fixed gap. The column is tied to the field's BringIntoViewRequester, so the whole block, label
 * included, is what gets scrolled into view.
 */
@Composable
private fun RegistrationStep1Field(
    field: RegistrationStep1LightField,
    requester: BringIntoViewRequester,
    text: String,
    fieldState: BravetroTextFieldState,
    passwordSuggestionState: PasswordSuggestionState,
    interactionSource: MutableInteractionSource,
    onTextChanged: (String) -> Unit,
    keyboardActions: KeyboardActions?
) {
    // The scope belongs to this field's composition, so a pending bringIntoView is cancelled if
    // the field leaves the form.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(requester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This state is remembered per field, so Password and ConfirmPassword toggle visibility
        // independently. If a field leaves composition because its visibility turns false, it
        // resets to hidden.
        var isPasswordVisible by remember { mutableStateOf(false) }
        // The wrapper only decides which LocalTextToolbar the text field sees; every other option
        // is computed directly in the call below.
        TextFieldCompositionLocalProvider(field) {
            BravetroTextField(
                inputText = text,
                state = fieldState,
                modifier = Modifier.onFocusEvent {
                    // onFocusEvent also fires on focus loss, so scrolling happens only when
                    // focused. bringIntoView suspends, hence the coroutine scope.
                    scope.launch {
                        if (it.isFocused) requester.bringIntoView()
                    }
                },
                keyboardActions = keyboardActions,
                keyboardOptions = keyboardOptions(field = field),
                visualTransformation = visualTransformation(field = field, isPasswordVisible = isPasswordVisible),
                trailingIcon = trailingIcon(field = field, isPasswordVisible = isPasswordVisible)?.let { icon ->
                    {
                        // The icon lambda exists only when trailingIcon returns a resource. A tap
                        // flips isPasswordVisible, which on recomposition switches both the icon
                        // and the visualTransformation at once.
                        BravetroIconButton(
                            resId = icon,
                            onClick = { isPasswordVisible = !isPasswordVisible }
                        )
                    }
                },
                interactionSource = interactionSource,
                onTextChanged = onTextChanged
            )
        }

        // The suggestion label is shown under Password only, not under ConfirmPassword, although
        // both receive the same state.
        if (field == RegistrationStep1LightField.Password) {
            // The label's content depends entirely on passwordSuggestionState from the UI state,
            // so it updates as the view model recomputes it from what is typed.
            PasswordSuggestionLabelWithIcon(state = passwordSuggestionState)
        }

        // Trailing gap after every field, including the last one before the required-fields label.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Emits content exactly once in both branches; the only difference is whether LocalTextToolbar is
 * overridden for the email fields.
 */
@Composable
private fun TextFieldCompositionLocalProvider(
    field: RegistrationStep1LightField,
    content: @Composable () -> Unit
) {
    // These when blocks are exhaustive with no else, so adding an enum entry fails compilation
    // until every mapping handles it.
    when (field) {
        RegistrationStep1LightField.FirstName,
        RegistrationStep1LightField.LastName,
        RegistrationStep1LightField.Password,
        RegistrationStep1LightField.ConfirmPassword -> content()

        // Email fields get no text toolbar (no copy/paste menu)
        RegistrationStep1LightField.Email,
        RegistrationStep1LightField.ConfirmEmail -> CompositionLocalProvider(
            LocalTextToolbar provides EmptyTextToolbar,
            content = content
        )
    }
}

/**
 * Returns a drawable resource id, or null when the field has no trailing icon. Worked case:
 * Password starts with isPasswordVisible false, giving R.drawable.occhio_spento and, from
 * visualTransformation, masked text; after one tap it gives R.drawable.icona_occhio_spento with
 * plain text.
 */
private fun trailingIcon(field: RegistrationStep1LightField, isPasswordVisible: Boolean): Int? =
    when (field) {
        RegistrationStep1LightField.FirstName,
        RegistrationStep1LightField.LastName,
        RegistrationStep1LightField.Email,
        RegistrationStep1LightField.ConfirmEmail -> null

        RegistrationStep1LightField.Password,
        RegistrationStep1LightField.ConfirmPassword ->
            if (isPasswordVisible) R.drawable.icona_occhio_spento else R.drawable.occhio_spento
    }

/**
 * Every field except the two name fields turns off autocorrect. FirstName and LastName set only
 * the IME action, so their keyboard type and autocorrect stay at KeyboardOptions defaults.
 */
private fun keyboardOptions(field: RegistrationStep1LightField): KeyboardOptions =
    when (field) {
        RegistrationStep1LightField.FirstName,
        RegistrationStep1LightField.LastName -> KeyboardOptions(imeAction = ImeAction.Next)

        RegistrationStep1LightField.Password ->
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            )

        // Only this field uses ImeAction.Done, which matches the KeyboardActions onDone built for
        // ConfirmPassword in the caller.
        RegistrationStep1LightField.ConfirmPassword ->
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            )

        // Email and ConfirmEmail get identical options, so both show the email keyboard and Next
        // moves focus onward.
        RegistrationStep1LightField.Email ->
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )

        RegistrationStep1LightField.ConfirmEmail ->
            KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            )
    }

/**
 * Masking follows the same visibility flag as the trailing icon, so the icon and the displayed
 * text cannot disagree for Password or ConfirmPassword; the other four fields are never masked.
 */
private fun visualTransformation(
    field: RegistrationStep1LightField,
    isPasswordVisible: Boolean
): VisualTransformation =
    when (field) {
        RegistrationStep1LightField.FirstName,
        RegistrationStep1LightField.LastName,
        RegistrationStep1LightField.Email,
        RegistrationStep1LightField.ConfirmEmail -> VisualTransformation.None

        RegistrationStep1LightField.Password,
        RegistrationStep1LightField.ConfirmPassword ->
            if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
    }
