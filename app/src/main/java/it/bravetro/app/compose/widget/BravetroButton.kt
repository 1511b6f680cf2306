package it.bravetro.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.BravetroTextStyle.underline
import it.bravetro.app.compose.state.ButtonState

import java.util.Locale

/**
 * Object used to provide all type of button in Bravetro
 * - Filled -> It is a button with background filled.
 * - Stroke -> It is a button with only stroke
 * - Text -> A Button as label with no background or stroke
 * - TextIcon -> A button with a label and an icon
 * - IconText -> A button with icon and label.
 */
internal object BravetroButton {
    /**
     * Function to manage the drawing of the filled button. It uses more generic Filled Button
     * to manage the complexity of the button details like colors, padding, size, texts etc...
     * In this way this function get directly the text (already localized) and a state to
     * correctly display the button.
     *
     * @param state Current Button state.
     * @param modifier Modifier for this Button.
     * @param colors Colors like background and content color.
     * @param leftSpace Composable that can be placed in the left side.
     * @param rightSpace Composable that can be placed in the right side.
     * @param style TextStyle that will be applied to the button label.
     * @param values Padding applied to this Button
     * @param upperCase Uppercase the Text
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun Filled(
        state: ButtonState,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = BravetroColor.primary_orange,
            disabledContainerColor = BravetroColor.secondary_inactive_cta,
        ),
        leftSpace: @Composable (() -> Unit)? = null,
        rightSpace: @Composable (() -> Unit)? = null,
        style: TextStyle = BravetroTextStyle.bodyTextSemiboldWhite17PtCenter,
        values: PaddingValues = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.common_button_padding_horizontal),
            vertical = dimensionResource(id = R.dimen.common_button_padding_vertical)
        ),
        upperCase: Boolean = true,
        onClick: () -> Unit
    ) = Filled(
        text = state.label,
        modifier = modifier,
        enabled = state.isEnabled,
        colors = colors,
        leftSpace = leftSpace,
        rightSpace = rightSpace,
        style = style,
        values = values,
        upperCase = upperCase,
        onClick = onClick
    )

    /**
     * Generic Filled Button.
     *
     * It is used to place two composable one in the left side and the other in the right side
     * @param modifier Modifier for this Button.
     * @param text Label to be displayed.
     * @param leftSpace Composable that can be placed in the left side.
     * @param rightSpace Composable that can be placed in the right side.
     * @param enabled Indicate if the button is enabled or not.
     * @param colors Colors like background and text color.
     * @param style TextStyle that will be applied to the button label.
     * @param values Padding applied to this Button
     * @param upperCase Uppercase the Text
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun Filled(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        leftSpace: @Composable (() -> Unit)? = null,
        rightSpace: @Composable (() -> Unit)? = null,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = BravetroColor.primary_orange,
            disabledContainerColor = BravetroColor.secondary_inactive_cta,
        ),
        style: TextStyle = BravetroTextStyle.bodyTextSemiboldWhite17PtCenter,
        upperCase: Boolean = true,
        shape: Shape = RoundedCornerShape(size = 80.dp),
        values: PaddingValues = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.common_button_padding_horizontal),
            vertical = dimensionResource(id = R.dimen.common_button_padding_vertical)
        ),
        onClick: () -> Unit
    ) {
        // The caller's modifier comes first in the chain, so any width it sets bounds the space
        // that fillMaxWidth then fills. The button always stretches to the widest width it is
        // allowed.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            colors = colors,
            contentPadding = values,
            shape = shape
        ) {
            // Button content is laid out as a row, so leftSpace, the label and rightSpace sit side
            // by side in that order. A null slot emits nothing.
            leftSpace?.invoke()
            text
                .let {
                    // Locale.ROOT makes the uppercased label the same whatever the device language
                    // is. With a Turkish locale, for example, "i" would otherwise become a dotted
                    // capital I.
                    if (upperCase) it.uppercase(Locale.ROOT) else it
                }
                .run {
                    // Inside this object the unqualified name Text also refers to the member Text
                    // overloads. This call still resolves to material3 Text, because those
                    // overloads have no overflow parameter and require onClick.
                    Text(
                        text = this,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1, // Ensure the text only occupies a single line
                        style = style
                    )
                }
            // This slot is placed after the label. A label that is too long is ellipsized rather
            // than pushing this slot out of the row.
            rightSpace?.invoke()
        }
    }

    /**
     * Function to manage the drawing of the Stroke button. It uses more generic Stroke Button
     * to manage the complexity of the button details like colors, padding, size, texts etc...
     * In this way this function get directly the text (already localized) and a state to
     * correctly display the button.
     *
     * @param state Current Button state.
     * @param modifier Modifier for this Button.
     * @param colors Colors like background and content color.
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun Stroke(
        state: ButtonState,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = BravetroColor.primary_orange,
            disabledContainerColor = Color.White,
            disabledContentColor = BravetroColor.secondary_inactive_cta,
        ),
        onClick: () -> Unit,
    ) = Stroke(
        text = state.label,
        modifier = modifier,
        enabled = state.isEnabled,
        colors = colors,
        onClick = onClick,
    )

    /**
     * Button with a border style to be drawn with a white background
     * @param modifier Modifier for this Button.
     * @param text Label to be displayed.
     * @param enabled Indicate if the button is enabled or not.
     * @param colors Colors like background and text color.
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun Stroke(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = BravetroColor.primary_orange,
            disabledContainerColor = Color.White,
            disabledContentColor = BravetroColor.secondary_inactive_cta,
        ),
        onClick: () -> Unit
    ) {
        // Unlike Filled, the padding here is fixed. Callers of Stroke cannot change it.
        val values = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.common_button_padding_horizontal),
            vertical = dimensionResource(id = R.dimen.common_button_padding_vertical)
        )
        // RoundedCornerShape clamps each corner to half of the shorter side. Any button up to
        // 160dp tall therefore gets fully rounded ends.
        val shape = RoundedCornerShape(size = 80.dp)
        // The border colour is picked with the same enabled check as the label. This keeps the
        // outline and the text matching for whatever colors are passed in.
        val border = BorderStroke(
            width = 2.dp,
            color = if (enabled) colors.contentColor else colors.disabledContentColor
        )
        // Stroke always uppercases its label with Locale.ROOT. No option turns this off.
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            modifier = modifier.fillMaxWidth(),
            contentPadding = values,
            shape = shape,
            border = border,
            content = {
                text
                    .uppercase(Locale.ROOT)
                    .run {
                        // merge puts the colour from colors over the colour built into the named
                        // style. The colors parameter therefore decides the label colour in both
                        // states.
                        val style = if (enabled) BravetroTextStyle.bodyTextSemiboldOrange17PtCenter.merge(
                            color = colors.contentColor
                        ) else BravetroTextStyle.bodyTextSemiboldInactiveOrange17PtCenter.merge(
                            color = colors.disabledContentColor
                        )
                        // The fully qualified name keeps this call from matching the member Text
                        // overloads of this object.
                        androidx.compose.material3.Text(
                            text = this,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1, // Ensure the text only occupies a single line
                            style = style
                        )
                    }
            }
        )
    }

    /**
     * Function to manage the drawing of the Text button. It uses more generic Text Button
     * to manage the complexity of the button details like colors, padding, size, texts etc...
     * In this way this function get directly the text (already localized) and a state to
     * correctly display the button.
     *
     * @param state [ButtonState] of the button to be displayed
     * @param style TextStyle to be applied to the text displayed
     * @param underlined Underline the text if set to true
     * @param textAlign The textAlign to be applied.
     * @param textColorEnabled The color applied to the text when Enabled.
     * @param textColorDisabled The color applied to the text when Disabled.
     * @param maxLines Number of lines to put in the text.
     * @param modifier Modifier for this Button.
     * @param values Padding values; currently not applied to the button.
     * @param onClick The event trigered when the button is pressed.
     */
    @Composable
    fun Text(
        state: ButtonState,
        style: TextStyle = BravetroTextStyle.captionFootnoteBoldOrange13PtLeft,
        underlined: Boolean = true,
        textAlign: TextAlign = TextAlign.Center,
        textColorEnabled: Color = BravetroColor.primary_orange,
        textColorDisabled: Color = BravetroColor.secondary_inactive_cta,
        maxLines: Int = 1,
        values: PaddingValues = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.common_button_padding_horizontal),
            vertical = dimensionResource(id = R.dimen.common_button_padding_vertical)
        ),
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) = Text(
        text = state.label,
        style = style,
        underlined = underlined,
        textAlign = textAlign,
        textColorEnabled = textColorEnabled,
        textColorDisabled = textColorDisabled,
        maxLines = maxLines,
        enabled = state.isEnabled,
        values = values,
        modifier = modifier,
        onClick = onClick,
    )

    /**
     * Generic Text button.
     *
     * Use it like the data used to render this is a direct string.
     * @param modifier Modifier for this Button.
     * @param text Label to be displayed.
     * @param enabled Indicate if the button is enabled or not.
     * @param underlined Indicate if the text shall be underlined.
     * @param textAlign Indicate the text alignment
     * @param textColorEnabled Color of the enabled Text
     * @param textColorDisabled Color of the disabled Text
     * @param values Padding values; currently not applied to the button.
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun Text(
        text: String,
        style: TextStyle = BravetroTextStyle.captionFootnoteBoldOrange13PtLeft,
        underlined: Boolean = true,
        textAlign: TextAlign = TextAlign.Center,
        textColorEnabled: Color = BravetroColor.primary_orange,
        textColorDisabled: Color = BravetroColor.secondary_inactive_cta,
        maxLines: Int = 1,
        enabled: Boolean = true,
        values: PaddingValues = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.common_button_padding_horizontal),
            vertical = dimensionResource(id = R.dimen.common_button_padding_vertical)
        ),
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // TextButton content is a row scope, which is why Modifier.weight can be used for the
        // spacers below.
        TextButton(onClick = onClick, enabled = enabled, modifier = modifier) {
            // A weighted spacer placed before the text pushes the text to the far end. This only
            // has a visible effect when the modifier makes the button wider than its content, for
            // example with fillMaxWidth.
            if (textAlign == TextAlign.End) {
                Spacer(modifier = Modifier.weight(1f))
            }
            // The underline is added on top of the given style. When underlined is false, the
            // style is used unchanged.
            val baseTextStyle = if (underlined) {
                style.underline()
            } else {
                style
            }
            // The colour is chosen from the same enabled flag that TextButton uses for clicks, so
            // a disabled button also looks disabled.
            val color = if (enabled) {
                textColorEnabled
            } else {
                textColorDisabled
            }
            // With maxLines at its default of 1, long labels are cut with an ellipsis instead of
            // wrapping.
            BravetroText(
                text = text,
                color = color,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = baseTextStyle,
            )
            // For Start the spacer comes after the text and keeps it at the leading edge. For
            // Center no spacer is added, and the row's own arrangement positions the text.
            if (textAlign == TextAlign.Start) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }


    /**
     * A Button with text and right icon
     * @param modifier Modifier for this Button.
     * @param text Label to be displayed.
     * @param style TextStyle to be taken into account when filling the temlate.
     * @param icon Icon to be displayed on the right of the button
     * @param uppercaseText Indicate if the text shall be displayed upppercased.
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun TextIcon(
        text: String,
        style: TextStyle = BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft,
        @DrawableRes icon: Int = R.drawable.ic_arrow_right_orange,
        uppercaseText: Boolean = true,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        TextButton(
            onClick = onClick,
            modifier = modifier
        ) {
            // The label is uppercased only when uppercaseText is true. Otherwise the text is shown
            // exactly as passed.
            text
                .let { if (uppercaseText) it.uppercase() else it }
                .run {
                    BravetroText(text = this, style = style)
                }
            // This 10dp gap between the label and the icon matches the gap used in IconText.
            Spacer(modifier = Modifier.width(10.dp))
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the label.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }
    }

    /**
     * A Button with left icon and text
     * @param modifier Modifier for this Button.
     * @param text Label to be displayed.
     * @param icon Icon to be displayed.
     * @param onClick function to be trigered on click.
     */
    @Composable
    fun IconText(
        text: String,
        @DrawableRes icon: Int = R.drawable.ic_arrow_left_orange,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        TextButton(
            onClick = onClick,
            modifier = modifier
        ) {
            // The icon comes first here, to the left of the label, which mirrors TextIcon. It is
            // also decorative, with no content description.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.width(10.dp))
            // IconText always uppercases its label with Locale.ROOT and always uses the same fixed
            // style. No parameter changes either.
            text
                .uppercase(Locale.ROOT)
                .run {
                    BravetroText(
                        text = this,
                        style = BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft
                    )
                }
        }
    }
}

/**
 * Every preview passes an empty trailing lambda, so the variants render with the same title and
 * differ only in style.
 */
@Composable
private fun FilledButtonPreview() {
    BravetroButton.Filled(
        text = "OK SALVA",
    ){}
}

@Composable
private fun StrokeButtonPreview() {
    BravetroButton.Stroke(
        text = "OK SALVA"
    ){}
}

@Composable
private fun TextButtonPreview() {
    BravetroButton.Text(
        text = "OK SALVA"
    ){}
}

@Composable
private fun TextIconButtonPreview() {
    BravetroButton.TextIcon(
        text = "OK SALVA",
    ){}
}

@Composable
private fun IconTextButtonPreview() {
    BravetroButton.IconText(
        text = "OK SALVA",
    ){}
}
