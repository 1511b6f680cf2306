/*
 * Draws the profile editing panel as a stateless Compose form. Every shown value and every change
 * callback comes from the caller, and each field is drawn only when its state object in
 * ProfileUIState.Panel is non-null. ProfilePanelFields builds titled sections for personal data,
 * access data, optional communications and enrichment data. ProfileForm places each section's
 * title and fields straight into the shared parent Column. The enrichment section switches between
 * a dashed, clickable placeholder and the real selectors, depending on the Disabled or Enabled
 * variant. The interaction sources and BringIntoViewRequesters are created by the caller and
 * passed down, so the caller can watch focus and ask for a field to be scrolled into view.
 */
package it.bravetro.app.view.profile.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.clearFocusOnKeyboardDismiss
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDatePicker
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroProfileFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.ProfileTextField
import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.state.ProfileUIState

/**
 * Each *FieldText parameter is the value currently shown, and each *FieldUpdated parameter
 * receives that field's edits. Several fields get an empty callback here instead: birthdate,
 * gender, birth place, card and the mobile payment phone. Edits or date picks in those fields are
 * not reported to the caller.
 */
@Composable
fun ProfilePanelFields(
    state: ProfileUIState.Panel,
    nameFieldText: String,
    surnameFieldText: String,
    birthdateFieldText: BravetroDatePicker.Timestamp?,
    genderFieldText: String,
    birthPlaceFieldText: String,
    addressFieldText: String,
    civicNumberFieldText: String,
    capFieldText: String,
    provinceFieldText: ProfileFieldsHelper.ImmutableProvince?,
    cityFieldText: ProfileFieldsHelper.ImmutableMunicipality?,
    phoneFieldText: String,
    mobilePaymentPhoneText: String,
    mobilePhoneFieldText: String,
    birthdateChild1FieldText: BravetroDatePicker.Timestamp?,
    birthdateChild2FieldText: BravetroDatePicker.Timestamp?,
    birthdateChild3FieldText: BravetroDatePicker.Timestamp?,
    emailFieldText: String,
    passwordFieldText: String,
    cardFieldText: String,
    ocdbEmailFieldText: String,
    spouseBirthDateFieldText: BravetroDatePicker.Timestamp?,
    petsFieldText: EnrichmentDataKeyMap.Entry?,
    familyEatingHabitsFieldText: EnrichmentDataKeyMap.Entry?,
    familyHobbiesFieldText: EnrichmentDataKeyMap.Entry?,
    onlineShoppingFieldText: EnrichmentDataKeyMap.Entry?,
    addressInteractionSource: MutableInteractionSource,
    civicNumberInteractionSource: MutableInteractionSource,
    capInteractionSource: MutableInteractionSource,
    ocdbEmailInteractionSource: MutableInteractionSource,
    addressBringIntoViewRequester: BringIntoViewRequester,
    civicNumberBringIntoViewRequester: BringIntoViewRequester,
    capBringIntoViewRequester: BringIntoViewRequester,
    residenceCityBringIntoViewRequester: BringIntoViewRequester,
    ocdbEmailBringIntoViewRequester: BringIntoViewRequester,
    onCityDialogDismissed: () -> Unit,
    nameFieldUpdated: (String) -> Unit,
    surnameFieldUpdated: (String) -> Unit,
    addressFieldUpdated: (String) -> Unit,
    civicNumberFieldUpdated: (String) -> Unit,
    capFieldUpdated: (String) -> Unit,
    provinceFieldUpdated: (ProfileFieldsHelper.ImmutableProvince) -> Unit,
    cityFieldUpdated: (ProfileFieldsHelper.ImmutableMunicipality) -> Unit,
    phoneFieldUpdated: (String) -> Unit,
    mobilePhoneFieldUpdated: (String) -> Unit,
    birthdateChild1FieldUpdated: (BravetroDatePicker.Timestamp?) -> Unit,
    birthdateChild2FieldUpdated: (BravetroDatePicker.Timestamp?) -> Unit,
    birthdateChild3FieldUpdated: (BravetroDatePicker.Timestamp?) -> Unit,
    emailFieldUpdated: () -> Unit,
    passwordFieldUpdated: () -> Unit,
    ocdbEmailFieldUpdated: (String) -> Unit,
    spouseBirthDateFieldUpdated: (BravetroDatePicker.Timestamp?) -> Unit,
    petsFieldUpdated: (EnrichmentDataKeyMap.Entry) -> Unit,
    familyEatingHabitsFieldUpdated: (EnrichmentDataKeyMap.Entry) -> Unit,
    familyHobbiesFieldUpdated: (EnrichmentDataKeyMap.Entry) -> Unit,
    onlineShoppingFieldUpdated: (EnrichmentDataKeyMap.Entry) -> Unit,
    onCooperativeInfoIconClicked: () -> Unit,
    onCooperativeInfoTextClicked: () -> Unit,
    showEnrichmentFields: () -> Unit,
    modifier: Modifier = Modifier
) {
    // ProfileForm emits its title and fields directly into this Column, so spacedBy(18.dp) adds
    // 18dp between every title and every field, not only between sections.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearFocusOnKeyboardDismiss(),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The order of these blocks is the order on screen. A field whose state is null is skipped
        // entirely and leaves no gap.
        ProfileForm(
            title = state.personalFields.title
        ) {
            state.personalFields.nameFieldState?.let {
                ProfileTextField(
                    inputText = nameFieldText,
                    state = it,
                    onTextChanged = nameFieldUpdated
                )
            }
            state.personalFields.surnameFieldState?.let {
                ProfileTextField(
                    inputText = surnameFieldText,
                    state = it,
                    onTextChanged = surnameFieldUpdated
                )
            }
            // onDateSelected is empty, so a date picked here is not passed back. The picker keeps
            // showing birthdateFieldText until the caller changes it.
            state.personalFields.birthdateFieldState?.let {
                BravetroDatePicker.BravetroDateProfileFieldWithPickerDialog(
                    state = it,
                    timestamp = birthdateFieldText,
                    onDateSelected = {}
                )
            }
            // Gender and birth place ignore text changes, so they always show the value passed in.
            state.personalFields.genderFieldState?.let {
                ProfileTextField(
                    inputText = genderFieldText,
                    state = it,
                    onTextChanged = {}
                )
            }
            state.personalFields.birthPlaceFieldState?.let {
                ProfileTextField(
                    inputText = birthPlaceFieldText,
                    state = it,
                    onTextChanged = {}
                )
            }
            // Address, civic number and CAP each use a caller-owned interaction source and
            // requester. The caller can observe focus and press events through the source and
            // scroll this exact field into view through the requester.
            state.personalFields.addressFieldState?.let {
                ProfileTextField(
                    inputText = addressFieldText,
                    modifier = Modifier.bringIntoViewRequester(addressBringIntoViewRequester),
                    state = it,
                    interactionSource = addressInteractionSource,
                    onTextChanged = addressFieldUpdated
                )
            }
            state.personalFields.civicNumberFieldState?.let {
                ProfileTextField(
                    inputText = civicNumberFieldText,
                    modifier = Modifier.bringIntoViewRequester(civicNumberBringIntoViewRequester),
                    state = it,
                    interactionSource = civicNumberInteractionSource,
                    onTextChanged = civicNumberFieldUpdated
                )
            }
            state.personalFields.capFieldState?.let {
                ProfileTextField(
                    inputText = capFieldText,
                    modifier = Modifier.bringIntoViewRequester(capBringIntoViewRequester),
                    state = it,
                    interactionSource = capInteractionSource,
                    onTextChanged = capFieldUpdated
                )
            }
            // valueToString maps a null province name to an empty string, so a nameless item shows
            // as blank. A null provinceFieldText means nothing is selected.
            state.personalFields.provinceFieldState?.let {
                BravetroProfileFieldWithSelectionDialog(
                    state = it,
                    value = provinceFieldText,
                    valueToString = { item -> item.name.orEmpty() },
                    onValueSelected = provinceFieldUpdated
                )
            }
            // Only the city selector reports dialog dismissal to the caller, through
            // onCityDialogDismissed, and only it has a requester for scrolling.
            state.personalFields.cityFieldState?.let {
                BravetroProfileFieldWithSelectionDialog(
                    state = it,
                    value = cityFieldText,
                    modifier = Modifier.bringIntoViewRequester(
                        residenceCityBringIntoViewRequester
                    ),
                    onDismiss = onCityDialogDismissed,
                    valueToString = { item -> item.name.orEmpty() },
                    onValueSelected = cityFieldUpdated
                )
            }
            state.personalFields.phoneFieldState?.let {
                ProfileTextField(
                    inputText = phoneFieldText,
                    state = it,
                    onTextChanged = phoneFieldUpdated
                )
            }
            // The mobile payment phone has no interaction source or requester passed in. It falls
            // back to TextFieldWithInfo's defaults: a remembered private source and no scrolling.
            state.personalFields.mobilePaymentPhoneField?.let {
                TextFieldWithInfo(
                    info = it,
                    text = mobilePaymentPhoneText,
                    onValueChange = {}
                )
            }
            state.personalFields.mobilePhoneFieldState?.let {
                ProfileTextField(
                    inputText = mobilePhoneFieldText,
                    state = it,
                    onTextChanged = mobilePhoneFieldUpdated
                )
            }
            // Each child's birthdate has its own callback. The callback takes a nullable
            // timestamp, so a cleared date is passed on as null.
            state.personalFields.birthdateChild1FieldState?.let {
                BravetroDatePicker.BravetroDateProfileFieldWithPickerDialog(
                    state = it,
                    timestamp = birthdateChild1FieldText,
                    onDateSelected = birthdateChild1FieldUpdated
                )
            }
            state.personalFields.birthdateChild2FieldState?.let {
                BravetroDatePicker.BravetroDateProfileFieldWithPickerDialog(
                    state = it,
                    timestamp = birthdateChild2FieldText,
                    onDateSelected = birthdateChild2FieldUpdated
                )
            }
            state.personalFields.birthdateChild3FieldState?.let {
                BravetroDatePicker.BravetroDateProfileFieldWithPickerDialog(
                    state = it,
                    timestamp = birthdateChild3FieldText,
                    onDateSelected = birthdateChild3FieldUpdated
                )
            }
        }
        // Email and password are not edited inline, since onTextChanged is empty. Both the right
        // icon and gaining focus call the update callback, and that callback carries no value. The
        // isFocused check makes losing focus do nothing.
        ProfileForm(title = state.accessFields.title) {
            state.accessFields.emailFieldState?.let {
                ProfileTextField(
                    inputText = emailFieldText,
                    state = it,
                    onRightIconClicked = emailFieldUpdated,
                    // Gaining focus opens the e-mail change flow
                    onFocused = { isFocused ->
                        if (isFocused) emailFieldUpdated()
                    },
                    onTextChanged = {}
                )
            }
            state.accessFields.passwordFieldState?.let {
                ProfileTextField(
                    inputText = passwordFieldText,
                    state = it,
                    onRightIconClicked = passwordFieldUpdated,
                    // Gaining focus opens the password change flow
                    onFocused = { isFocused ->
                        if (isFocused) passwordFieldUpdated()
                    },
                    onTextChanged = {}
                )
            }
            // The card field only displays cardFieldText; typing in it is ignored.
            state.accessFields.cardFieldState?.let {
                ProfileTextField(
                    inputText = cardFieldText,
                    state = it,
                    onTextChanged = {}
                )
            }
            // The cooperative info row has two click targets, the icon and the text, each with its
            // own callback.
            state.accessFields.cooperativeInfoField?.let {
                CooperativeInfoField(
                    field = it,
                    onIconClick = onCooperativeInfoIconClicked,
                    onTextClick = onCooperativeInfoTextClicked
                )
            }
            state.accessFields.anteCPlusInfoField?.let {
                AnteCPlusInfoField(field = it)
            }
        }
        // When communicationsFields is null, the section title is not drawn either. The personal,
        // access and enrichment titles are always shown.
        state.communicationsFields?.let { field ->
            ProfileForm(title = field.title) {
                // The gcc email state is paired with the ocdbEmail value, callback, interaction
                // source and requester. Only this TextFieldWithInfo call passes a requester.
                field.gccEmailFieldState?.let {
                    TextFieldWithInfo(
                        info = it,
                        text = ocdbEmailFieldText,
                        onValueChange = ocdbEmailFieldUpdated,
                        interactionSource = ocdbEmailInteractionSource,
                        bringIntoViewRequester = ocdbEmailBringIntoViewRequester
                    )
                }
            }
        }
        // The title is read before the when, so both enrichment variants share the same heading.
        ProfileForm(title = state.enrichmentFields.title) {
            // Binding the value to a local lets each branch use the properties of its own variant
            // after the type check.
            when (val enrichmentFields = state.enrichmentFields) {
                is ProfileUIState.Panel.EnrichmentFields.Disabled -> {
                    // Tapping the placeholder calls showEnrichmentFields. The fields appear only
                    // once the caller supplies an Enabled state.
                    EnrichmentFieldsDisabled(
                        disabled = enrichmentFields,
                        onClick = showEnrichmentFields
                    )
                }

                is ProfileUIState.Panel.EnrichmentFields.Enabled -> {
                    // The spouse birthdate is the only date in this section. The four selectors
                    // below show the item's label, which is a plain property and, unlike the city
                    // and province names, has no empty-string fallback.
                    enrichmentFields.spouseBirthDateFieldState?.let {
                        BravetroDatePicker.BravetroDateProfileFieldWithPickerDialog(
                            state = it,
                            timestamp = spouseBirthDateFieldText,
                            onDateSelected = spouseBirthDateFieldUpdated
                        )
                    }
                    enrichmentFields.petsFieldState?.let {
                        BravetroProfileFieldWithSelectionDialog(
                            state = it,
                            value = petsFieldText,
                            valueToString = { item -> item.label },
                            onValueSelected = petsFieldUpdated
                        )
                    }
                    enrichmentFields.familyEatingHabitsFieldState?.let {
                        BravetroProfileFieldWithSelectionDialog(
                            state = it,
                            value = familyEatingHabitsFieldText,
                            valueToString = { item -> item.label },
                            onValueSelected = familyEatingHabitsFieldUpdated
                        )
                    }
                    enrichmentFields.familyHobbiesFieldState?.let {
                        BravetroProfileFieldWithSelectionDialog(
                            state = it,
                            value = familyHobbiesFieldText,
                            valueToString = { item -> item.label },
                            onValueSelected = familyHobbiesFieldUpdated
                        )
                    }
                    enrichmentFields.onlineShoppingFieldState?.let {
                        BravetroProfileFieldWithSelectionDialog(
                            state = it,
                            value = onlineShoppingFieldText,
                            valueToString = { item -> item.label },
                            onValueSelected = onlineShoppingFieldUpdated
                        )
                    }
                }
            }
        }
    }
}

/**
 * ProfileForm is not a layout of its own, so the parent's spacing surrounds the title. From the
 * last field of one section to the next title there are 18dp of spacing plus 30dp of top padding,
 * 48dp in total. Below the title there are 2dp of padding plus 18dp, so 20dp. The first title has
 * no spacing before it and gets only its 30dp of padding.
 */
@Composable
private fun ProfileForm(
    title: String,
    content: @Composable () -> Unit
) {
    BravetroText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 2.dp),
        text = title,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        style = BravetroTextStyle.titleTitleBoldWhite22Pt
    )
    content()
}

/**
 * Draws a transparent, clickable card with a dashed white rounded outline. It stands in for the
 * enrichment fields while they are disabled.
 */
@Composable
private fun EnrichmentFieldsDisabled(
    disabled: ProfileUIState.Panel.EnrichmentFields.Disabled,
    onClick: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // The stroke width goes through toPx, so it scales with screen density. The dash
                // intervals of 10f on and 10f off are raw pixels and do not scale.
                val stroke = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(10f, 10f),
                        phase = 0f
                    )
                )
                // drawRoundRect uses the full size of the draw scope by default, so the outline
                // follows the surface bounds. The 5dp corner radius is converted to pixels before
                // drawing.
                drawRoundRect(
                    color = Color.White,
                    cornerRadius = CornerRadius(5.dp.toPx()),
                    style = stroke
                )
            }
            .clickable(onClick = onClick),
        color = Color.Transparent
    ) {
        // The text has weight(1f) and fills all remaining width, so SpaceBetween has no free space
        // to spread out. The icon and text simply sit side by side, 10dp apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 23.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BravetroIcon(resId = R.drawable.icona_aggiungi_item_dati_arricchimento)
            BravetroText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                text = disabled.label,
                style = BravetroTextStyle.captionFootnoteSemiboldWhite13Pt
            )
        }
    }
}

/**
 * Stacks a profile text field, a separator with a notch, an info row and a divider. Callers that
 * pass no interaction source get one remembered at this call site, which nobody outside can
 * observe.
 */
@Composable
private fun TextFieldWithInfo(
    info: ProfileUIState.Panel.FieldWithInfo,
    text: String,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    bringIntoViewRequester: BringIntoViewRequester? = null
) {
    // When bringIntoViewRequester is null, the bare Modifier companion is chained, which adds
    // nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(bringIntoViewRequester?.let {
                Modifier.bringIntoViewRequester(it)
            } ?: Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileTextField(
            state = info.fieldState,
            inputText = text,
            interactionSource = interactionSource,
            onTextChanged = onValueChange
        )
        // The 10dp gap appears only for fields that accept input. In a read-only field the
        // separator sits right under the text field.
        if (info.fieldState.textInputEnabled) {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Separator line with an upward notch near the start, pointing at the field above
        Canvas(modifier = Modifier.fillMaxWidth()) {
            // Take a width of 300px at density 2, so arrowSize is 14px. The left line runs from 0
            // to 30, the notch from 30 up to (44, -14) and back down to 58, and the right line
            // from 58 to 300.
            val width = size.width
            val strokeWidth = 1.dp.toPx()
            val start = Offset(0f, 0f)
            // The notch starts at one tenth of the width, so it moves with the field's width
            // rather than staying at a fixed distance from the start.
            val end = Offset(width / 10, 0f)
            drawLine(
                color = Color.White,
                start = start,
                end = end,
                strokeWidth = strokeWidth
            )

            // The notch is as tall as half its base: it rises arrowSize and spans twice arrowSize
            // horizontally.
            val arrowSize = 7.dp.toPx()
            val tip = Offset(
                x = end.x + arrowSize,
                y = end.y - arrowSize
            )
            val tipEnd = Offset(
                x = end.x + (arrowSize * 2),
                y = end.y
            )
            // The path is left open and drawn with a Stroke, not filled. Only the two slanted
            // sides show, forming a chevron over the gap in the line.
            val path = Path().apply {
                moveTo(end.x, end.y)
                lineTo(tip.x, tip.y)
                lineTo(tipEnd.x, tipEnd.y)
            }
            drawPath(
                path = path,
                color = Color.White,
                style = Stroke(width = strokeWidth)
            )

            // The last segment starts at tipEnd rather than at end, so no straight line is drawn
            // under the notch.
            drawLine(
                color = Color.White,
                start = tipEnd,
                end = Offset(width, 0f),
                strokeWidth = strokeWidth
            )
        }
        // The info icon and label use the same weighted layout as the enrichment placeholder. A
        // long label wraps inside the remaining width and never pushes the icon out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BravetroIcon(
                resId = R.drawable.ic_info_neutral_white
            )
            BravetroText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                text = info.infoLabel,
                style = BravetroTextStyle.captionFootnoteSemiboldWhite13Pt
            )
        }
        // A solid 1dp white divider closes the block under the info row.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.White
        )
    }
}

/**
 * Shows an info icon button and a text button in one row. Each reports clicks separately, so the
 * caller can react differently to each.
 */
@Composable
private fun CooperativeInfoField(
    field: ProfileUIState.Panel.AccessDataFields.CooperativeInfoField,
    onIconClick: () -> Unit,
    onTextClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroIconButton(
            resId = R.drawable.ic_info_neutral_white,
            onClick = onIconClick
        )
        BravetroButton.Text(
            text = field.text,
            style = BravetroTextStyle.captionFootnoteSemiboldWhite13PtLeft,
            textColorEnabled = Color.White,
            onClick = onTextClick
        )
    }
}

/**
 * Shows static text in a solid 2dp white rounded outline with the same 5dp corners as the
 * enrichment placeholder. It has no dash and no click handling.
 */
@Composable
private fun AnteCPlusInfoField(
    field: ProfileUIState.Panel.AccessDataFields.AnteCPlusInfoField
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                val stroke = Stroke(
                    width = 2.dp.toPx()
                )
                // With a Stroke style, drawRoundRect paints only the outline. The surface colour
                // is transparent, so nothing fills the inside.
                drawRoundRect(
                    color = Color.White,
                    cornerRadius = CornerRadius(5.dp.toPx()),
                    style = stroke
                )
            },
        color = Color.Transparent
    ) {
        BravetroText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 17.dp),
            text = field.text,
            style = BravetroTextStyle.bodyTextSemiboldWhite15PtCenter
        )
    }
}
