/*
 * Wraps BravetroTextField as a password input: a remembered boolean decides whether the text is
 * masked, and tapping the trailing icon flips it. The keyboard options request a password keyboard
 * with autocorrect off, while the text, state and interaction source pass through unchanged.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState

/**
 * Password field on top of BravetroTextField. The text stays masked until the trailing icon is
 * tapped.
 */
@Composable
fun BravetroPasswordTextField(
    state: BravetroTextFieldState,
    text: String,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
    actions: KeyboardActions? = null,
    onTextChange: (String) -> Unit
) {
    // Starts false, so the text is masked on first composition; remember keeps the choice across
    // recompositions, but it resets to masked if the field leaves the composition.
    var showPassword: Boolean by remember { mutableStateOf(false) }

    // Recomputed on each recomposition: when showPassword is true the text is drawn as typed,
    // otherwise every character is drawn as the mask character.
    val visualTransformation: VisualTransformation = run {
        when (showPassword) {
            true -> VisualTransformation.None
            false -> PasswordVisualTransformation()
        }
    }

    // The caller's imeAction is forwarded, and what happens on that action comes from actions,
    // which may be null.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = imeAction,
        autoCorrectEnabled = false
    )

    // Each tap on the trailing icon toggles showPassword, which swaps both the drawable and the
    // visual transformation on the next recomposition; onTextChange still receives the raw text
    // whether or not it is masked.
    BravetroTextField(
        inputText = text,
        state = state,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = actions,
        visualTransformation = visualTransformation,
        trailingIcon = {
            BravetroIconButton(
                resId = when (showPassword) {
                    true -> R.drawable.icona_occhio_spento
                    false -> R.drawable.occhio_spento
                },
                onClick = {
                    showPassword = !showPassword
                }
            )
        },
        interactionSource = interactionSource,
        onTextChanged = onTextChange
    )
}
