/*
 * Two overloads draw the app's outlined text input. The deprecated one wraps the material
 * OutlinedTextField: the caller passes the text in and receives each edit back. The current one
 * builds on BasicTextField with a state-based field whose text lives in the
 * BravetroTextFieldState's fieldState. Both read the same state object for the hint, icons, error
 * flag, enabled and read-only flags, and both draw the hint as the floating label, bold while
 * focused and reported to the caller through onFocused. bravetroTextFieldColors supplies the
 * palette for the deprecated overload, and the current overload builds a near-identical palette
 * inline.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTextFieldState

/**
 * BravetroTextField
 *
 * Composable che customizza molto un OutlinedTextField mostrando in basso una composable per
 * mostrare messaggi / label e usando l'hint come label del campo.
 * Mostra opzionalmente degli icon a sinistra o destra.
 */
@Composable
@Deprecated(
    message = "Use the BravetroTextField without inputText and onTextChanged hoisting the TextFieldState" +
            "in the view model",
    replaceWith = ReplaceWith("it.bravetro.app.compose.widget.BravetroTextField")
)
/**
 * The caller owns the text: inputText is drawn as given and each edit goes out through
 * onTextChanged, so the field shows a new value only when the caller recomposes it with the new
 * string. A null keyboardActions or keyboardOptions falls back to the library defaults.
 */
fun BravetroTextField(
    inputText: String,
    state: BravetroTextFieldState,
    modifier: Modifier = Modifier,
    onRightIconClicked: (() -> Unit)? = null,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = bravetroTextFieldColors(),
    onFocused: (focus: Boolean) -> Unit = {},
    onTextChanged: (text: String) -> Unit,
) {
    // Focus comes from the interaction source that is also handed to the text field below, so a
    // source passed in by the caller observes the same focus events.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on isFocused, the effect restarts at each focus change. It also runs once when the
    // field enters composition, so onFocused first receives false before the user ever focuses the
    // field.
    LaunchedEffect(isFocused) {
        onFocused(isFocused)
    }

    // The leading, trailing and supporting slots get null rather than an empty lambda when their
    // state value is missing, so the outlined field reserves no space for them.
    OutlinedTextField(
        label = {
            // the hint is shown bold while the text field is focused
            BravetroText(
                text = state.hint,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal
            )
        },
        value = inputText,
        interactionSource = interactionSource,
        onValueChange = onTextChanged,
        modifier = modifier
            .fillMaxWidth(),
        leadingIcon = state.leftIconResId?.let {
            {
                // A null contentDescription marks the left icon as decorative, so it adds nothing
                // to the field's accessibility description.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null
                )
            }
        },
        trailingIcon = trailingIcon ?: state.rightIconResId
            ?.takeIf { state.alwaysShowRightIcon || inputText.isNotEmpty() }
            ?.let {
                {
                    // An explicit trailingIcon always wins. Otherwise rightIconResId is shown only
                    // if alwaysShowRightIcon is set or the text is non-empty: with
                    // alwaysShowRightIcon false, an inputText of "" hides the button and "a" shows
                    // it. onRightIconClicked may be null.
                    BravetroIconButton(
                        resId = it,
                        onClick = onRightIconClicked
                    )
                }
            },
        visualTransformation = visualTransformation,
        isError = state.isError,
        supportingText = state.bottomLabel?.let {
            {
                // The bottom label uses a fixed 13sp bold sans-serif style instead of one of the
                // app text styles.
                BravetroText(
                    text = it,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        },
        shape = RoundedCornerShape(5.dp),
        singleLine = true,
        textStyle = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        colors = colors,
        enabled = state.textInputEnabled,
        readOnly = state.readOnly,
    )
}

/**
 * The text lives in state.fieldState and BasicTextField edits it directly, so there is no value or
 * change callback; a caller reads the text from that state. Keyboard actions arrive through
 * keyboardActionHandler, and the outlined look (label, icons, border) is rebuilt in the decorator
 * with OutlinedTextFieldDefaults.
 */
@Composable
fun BravetroTextField(
    state: BravetroTextFieldState,
    modifier: Modifier = Modifier,
    onRightIconClicked: (() -> Unit)? = null,
    keyboardActionHandler: KeyboardActionHandler? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    onFocused: (focus: Boolean) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The label reads this to switch the hint between bold and normal weight.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The same shape is handed to the container below, so the drawn outline matches.
    val shape = RoundedCornerShape(5.dp)
    // Only the decoration box reads this, to lay out the label and icons. The field itself is held
    // to one line by lineLimits set to SingleLine.
    val singleLine = true

    // Same values as bravetroTextFieldColors, except disabled border and disabled supporting text,
    // which are not set here and keep the library defaults.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = BravetroColor.grey_scale_primary,
        unfocusedTextColor = BravetroColor.grey_scale_primary,
        focusedLabelColor = BravetroColor.grey_scale_primary,
        unfocusedLabelColor = BravetroColor.grey_scale_primary,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        errorLabelColor = BravetroColor.primary_red,
        focusedBorderColor = BravetroColor.primary_orange,
        unfocusedBorderColor = BravetroColor.grey_scale_greyline,
        disabledContainerColor = BravetroColor.grey_scale_greylight,
        disabledTextColor = BravetroColor.grey_scale_primary,
        cursorColor = BravetroColor.primary_orange,
        errorCursorColor = BravetroColor.primary_red,
        errorBorderColor = BravetroColor.primary_red,
    )

    // Same timing as the deprecated overload: one call with false on entry, then one call per
    // focus change.
    LaunchedEffect(isFocused) {
        onFocused(isFocused)
    }

    // when the style has no color, the color follows the state of the field
    val textColor = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft.color.takeIf {
        // A style that carries its own colour keeps it in every state. Only an Unspecified colour
        // falls through to the branch below, which picks a colour by field state.
        it != Color.Unspecified
    } ?: interactionSource.collectIsFocusedAsState().value
        .let { focused ->
            when {
                // The order decides overlaps: a disabled field in error gets the disabled colour,
                // and an enabled field in error gets the error colour even while focused.
                // errorTextColor is not set in the palette above, so it keeps the library default.
                !state.textInputEnabled -> colors.disabledTextColor
                state.isError -> colors.errorTextColor
                focused -> colors.focusedTextColor
                else -> colors.unfocusedTextColor
            }
        }

    // merge lets textColor replace the style's colour and keeps every other attribute. When the
    // style already had a colour, textColor equals it, so the result is unchanged.
    val mergedStyle = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
        .merge(TextStyle(color = textColor))

    // BasicTextField reads its selection handle and highlight colours from
    // LocalTextSelectionColors, so the palette's selection colours are provided around it.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // The decorator wraps innerTextField, the editable text, in the outlined decoration box.
        // The box gets the text as a String so it can tell an empty field from a filled one when
        // placing the label. The minimum size matches the material outlined field.
        BasicTextField(
            state = state.fieldState,
            textStyle = mergedStyle,
            readOnly = state.readOnly,
            modifier = modifier
                .then(
                    // leaves room on top for the outlined label
                    Modifier
                        .semantics(mergeDescendants = true) {}
                        .padding(top = 8.dp)
                )
                .defaultMinSize(
                    minWidth = OutlinedTextFieldDefaults.MinWidth,
                    minHeight = OutlinedTextFieldDefaults.MinHeight
                ),
            enabled = state.textInputEnabled,
            cursorBrush = SolidColor(if (state.isError) colors.errorCursorColor else colors.cursorColor),
            keyboardOptions = keyboardOptions,
            interactionSource = interactionSource,
            lineLimits = TextFieldLineLimits.SingleLine,
            onKeyboardAction = keyboardActionHandler,
            decorator = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = state.fieldState.text.toString(),
                    innerTextField = innerTextField,
                    enabled = state.textInputEnabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = state.isError,
                    colors = colors,
                    leadingIcon = state.leftIconResId?.let {
                        {
                            // Decorative, as in the deprecated overload.
                            Icon(
                                painter = painterResource(it),
                                contentDescription = null
                            )
                        }
                    },
                    trailingIcon = trailingIcon ?: state.rightIconResId
                        ?.takeIf { state.alwaysShowRightIcon || state.fieldState.text.isNotEmpty() }
                        ?.let {
                            {
                                // Same rule as in the deprecated overload, but the emptiness check
                                // reads the live fieldState text, so the button appears and
                                // disappears as the user types.
                                BravetroIconButton(
                                    resId = it,
                                    onClick = onRightIconClicked,
                                )
                            }
                        },
                    label = {
                        BravetroText(
                            text = state.hint,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal
                        )
                    },
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled = state.textInputEnabled,
                            isError = state.isError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape,
                        )
                    },
                )
            }
        )
    }
}

/**
 * Previews the deprecated overload with a search icon on the left and the text "sarpa".
 * rightIconResId is null and no trailingIcon is passed, so no right button appears.
 */
@Preview
@Composable
fun BravetroSearchBarPreview() {
    Surface {
        // onTextChanged does nothing here, so typing in an interactive preview leaves the shown
        // text at "sarpa".
        BravetroTextField(
            inputText = "sarpa",
            state = BravetroTextFieldState(
                hint = "Cerca",
                leftIconResId = R.drawable.ic_search_black,
                isError = false,
                bottomLabel = null,
                rightIconResId = null,
                textInputEnabled = true
            ),
            onTextChanged = {},
        )
    }
}

/**
 * The default colors for a [BravetroTextField].
 * This Composable is only needed for the deprecated [BravetroTextField]
 */
@Composable
internal fun bravetroTextFieldColors(
    focusedTextColor: Color = BravetroColor.grey_scale_primary,
    unfocusedTextColor: Color = BravetroColor.grey_scale_primary,
    focusedLabelColor: Color = BravetroColor.grey_scale_primary,
    unfocusedLabelColor: Color = BravetroColor.grey_scale_primary,
    focusedContainerColor: Color = Color.White,
    unfocusedContainerColor: Color = Color.White,
    errorLabelColor: Color = BravetroColor.primary_red,
    focusedIndicatorColor: Color = BravetroColor.primary_orange,
    unfocusedIndicatorColor: Color = BravetroColor.grey_scale_greyline,
    disabledContainerColor: Color = BravetroColor.grey_scale_greylight,
    disabledTextColor: Color = BravetroColor.grey_scale_primary,
    disabledIndicatorColor: Color = Color.Unspecified,
    disabledSupportingTextColor: Color = Color.Unspecified,
    cursorColor: Color = BravetroColor.primary_orange,
    errorCursorColor: Color = BravetroColor.primary_red,
    errorIndicatorColor: Color = BravetroColor.primary_red,
) = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    unfocusedTextColor = unfocusedTextColor,
    disabledTextColor = disabledTextColor,
    focusedContainerColor = focusedContainerColor,
    unfocusedContainerColor = unfocusedContainerColor,
    disabledContainerColor = disabledContainerColor,
    cursorColor = cursorColor,
    errorCursorColor = errorCursorColor,
    focusedBorderColor = focusedIndicatorColor,
    unfocusedBorderColor = unfocusedIndicatorColor,
    disabledBorderColor = disabledIndicatorColor,
    errorBorderColor = errorIndicatorColor,
    focusedLabelColor = focusedLabelColor,
    unfocusedLabelColor = unfocusedLabelColor,
    errorLabelColor = errorLabelColor,
    disabledSupportingTextColor = disabledSupportingTextColor,
)
