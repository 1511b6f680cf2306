/*
 * Renders a single-line, rounded Material3 text field whose label, icons, error styling, enabled
 * and read-only flags all come from a BravetroTextFieldState, plus a preview of three setups.
 * Focus flows from the interaction source into the label weight and the onFocused callback, while
 * typed text leaves only through onTextChanged. The trailing slot is resolved in order: the
 * caller's trailingIcon, then the state's right icon when its show rules pass, else nothing.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTextFieldState

/**
 * Single-line profile text field driven by a BravetroTextFieldState. The parent owns the text: it
 * must pass the new value from onTextChanged back as inputText, or the field will not change.
 */
@Composable
fun ProfileTextField(
    inputText: String,
    state: BravetroTextFieldState,
    modifier: Modifier = Modifier,
    onRightIconClicked: (() -> Unit)? = null,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember {
        // Remembered per call site so the same source, and so the same focus state, survives
        // recomposition; passing one in lets the caller share it with other observers.
        MutableInteractionSource()
    },
    onFocused: (Boolean) -> Unit = {},
    onTextChanged: (String) -> Unit,
) {
    // Becomes true or false as focus events arrive on the interaction source, and drives both the
    // bold label and the onFocused effect below.
    val focused by interactionSource.collectIsFocusedAsState()
    // Keyed on focused, so onFocused runs on first composition and then once per focus change, not
    // on every recomposition or keystroke.
    LaunchedEffect(key1 = focused, block = { onFocused(focused) })

    // The left icon is shown only when a resource is set and the field is enabled, so a disabled
    // field never has a leading icon; the null check in this same condition is what the !! below
    // relies on.
    val finalLeadingIcon: (@Composable () -> Unit)? = when {
        state.leftIconResId != null && state.textInputEnabled -> {
            {
                Icon(
                    painter = painterResource(id = state.leftIconResId!!),
                    contentDescription = null,
                )
            }
        }

        else -> null
    }

    // With text "Mario", alwaysShowRightIcon false and input enabled, the right icon is kept; once
    // the text is cleared it disappears unless alwaysShowRightIcon is true, and a disabled field
    // never gets it.
    val finalTrailingIconResId = when {
        (state.alwaysShowRightIcon || inputText.isNotEmpty()) && state.textInputEnabled -> {
            state.rightIconResId
        }

        else -> {
            null
        }
    }

    // A caller-supplied trailingIcon bypasses the state's right icon and its empty-text and
    // enabled rules entirely.
    val finalTrailingIcon: (@Composable () -> Unit)? = when {
        trailingIcon != null -> trailingIcon
        finalTrailingIconResId != null -> {
            {
                // onRightIconClicked is handed over as is, so it may be null here.
                BravetroIconButton(
                    resId = finalTrailingIconResId,
                    onClick = onRightIconClicked,
                )
            }
        }

        else -> null
    }

    // Null keyboard options or actions fall back to the defaults; when input is disabled the
    // disabled colors apply, giving a transparent container with white text, label and supporting
    // text.
    TextField(
        value = inputText,
        onValueChange = onTextChanged,
        modifier = modifier.fillMaxWidth(),
        enabled = state.textInputEnabled,
        readOnly = state.readOnly,
        textStyle = TextStyle(
            fontSize = 17.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily.SansSerif,
        ),
        label = {
            BravetroText(
                text = state.hint,
                fontWeight = if (focused) {
                    // Bold only while focused; the focused label color also switches to orange
                    // through the colors below.
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        leadingIcon = finalLeadingIcon,
        trailingIcon = finalTrailingIcon,
        isError = state.isError,
        supportingText = state.bottomLabel?.let { bottomLabel ->
            {
                // Present only when the state has a bottomLabel; its white color is set here
                // directly rather than through the supporting-text colors.
                BravetroText(
                    text = bottomLabel,
                    color = BravetroColor.neutral_white,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                    ),
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = true,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            focusedTextColor = BravetroColor.grey_scale_primary,
            unfocusedTextColor = BravetroColor.grey_scale_primary,
            focusedLabelColor = BravetroColor.primary_orange,
            unfocusedLabelColor = BravetroColor.grey_scale_primary,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            errorLabelColor = BravetroColor.primary_red,
            errorCursorColor = BravetroColor.primary_red,
            errorTextColor = BravetroColor.primary_red,
            errorContainerColor = Color.White,
            cursorColor = BravetroColor.primary_orange,
            disabledContainerColor = Color.Transparent,
            disabledTextColor = Color.White,
            disabledSupportingTextColor = Color.White,
            disabledLabelColor = Color.White,
            disabledIndicatorColor = Color.Transparent,
        ),
        shape = RoundedCornerShape(5.dp),
    )
}

/**
 * Shows the field on a red background in three states: a conditional edit icon with text, an
 * always-shown edit icon, and an error with a bottom label.
 */
@Preview
@Composable
fun ProfileTextFieldPreview() = Column(
    modifier = Modifier
        .background(Color.Red)
        .padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start,
) {
    // Text is non-empty, so the edit icon shows even though alwaysShowRightIcon is false.
    ProfileTextField(
        inputText = "Mario",
        state = BravetroTextFieldState(
            hint = "Nome",
            rightIconResId = R.drawable.ic_edit_grey,
            alwaysShowRightIcon = false
        ),
        onTextChanged = {}
    )

    ProfileTextField(
        inputText = "mario.rossi@mail.example",
        state = BravetroTextFieldState(
            hint = "Indirizzo email",
            rightIconResId = R.drawable.ic_edit_grey,
            alwaysShowRightIcon = true
        ),
        onTextChanged = {}
    )

    // isError switches the label, cursor and text to red while the indicator stays transparent.
    ProfileTextField(
        inputText = "abc",
        state = BravetroTextFieldState(
            hint = "Indirizzo email",
            rightIconResId = R.drawable.ic_edit_grey,
            isError = true,
            alwaysShowRightIcon = true,
            bottomLabel = "Inserisci una mail valida"
        ),
        onTextChanged = {}
    )
}
