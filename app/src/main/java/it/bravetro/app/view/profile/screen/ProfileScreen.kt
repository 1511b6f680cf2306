/*
 * Renders the profile screen as a full-screen background image under a transparent Scaffold, with
 * content that switches between a collapsed header view and an expanded editable panel according
 * to state.panelOpened. ProfileScreen reads everything it shows from ProfileUIState and sends
 * every user event back out through its callbacks, so the caller owns all state changes. When the
 * panel is open, a save bar sits above the scrolling column and the panel content expands. When it
 * is closed, a fixed spacer replaces the bar and the actions and header content fade in.
 * PanelFields spreads a ProfileFieldsHelper into ProfilePanelFields, and HeaderWave draws a curved
 * grey band behind a rounded button.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImagePainter

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.profile.state.ProfileUIState.Panel
import it.bravetro.app.view.profile.widget.ProfilePanelFields
import it.bravetro.app.view.settings.state.Dressing

/**
 * Used both as the spacer height when the panel is closed and as the minimum height of
 * HeaderTopBar when it is open. This keeps the header labels at least 64dp from the top in both
 * modes, so they do not jump when the bar replaces the spacer.
 */
private val topPaddingDp = 64.dp

/**
 * Stateless: each branch below is chosen only from state.panelOpened, and each interaction is
 * forwarded unchanged to one of the callbacks.
 */
@Composable
fun ProfileScreen(
    state: ProfileUIState,
    scrollState: ScrollState,
    snackbarHostState: SnackbarHostState,
    fieldsHelper: ProfileFieldsHelper,
    onTooltipDismissed: (String) -> Unit,
    onAction: (ProfileAction) -> Unit,
    onCityDialogDismissed: () -> Unit,
    onPanelClicked: () -> Unit,
    showEnrichmentFields: () -> Unit,
    openChangeEmail: () -> Unit,
    openChangePassword: () -> Unit,
    onDressingBackgroundError: () -> Unit,
    onSaveProfileClicked: () -> Unit,
    onCooperativeInfoIconClicked: () -> Unit,
    onCooperativeInfoTextClicked: () -> Unit,
    onSnackbarRightAction: () -> Unit,
) {
    // Emitted before the Scaffold. The Scaffold container and the inner Box are both transparent,
    // so this image is what shows behind all of the content.
    Background(state.dressingState, onDressingBackgroundError)

    // The snackbar keeps 80dp of extra bottom padding while the panel is closed and none while it
    // is open. For example, a closed panel places the snackbar 80dp above the system-bar inset.
    Scaffold(
        snackbarHost = {
            BravetroSnackBar(
                snackbarHostState = snackbarHostState,
                onRightAction = { _: BravetroSnackBarState -> onSnackbarRightAction() },
                modifier = Modifier
                    .systemBarsPadding()
                    .displayCutoutPadding()
                    .padding(bottom = if (state.panelOpened) 0.dp else 80.dp)
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxSize()
                .padding(padding)
        ) {
            // The top bar sits in this outer column, outside the scrolling one, so the save button
            // stays fixed while the panel fields scroll under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                if (state.panelOpened) {
                    HeaderTopBar(
                        state = state.headerState.saveButton,
                        onClick = onSaveProfileClicked
                    )
                }
                // Shares scrollState with the caller, so the caller can read or drive the scroll
                // position of the labels and panel.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                ) {
                    if (!state.panelOpened) {
                        Spacer(Modifier.height(topPaddingDp))
                    }
                    // Always shown and placed above the switching content, so the greeting and
                    // user name stay visible in both modes.
                    HeaderLabels(
                        header = state.headerState
                    )
                    // Both children start at the top-left corner and overlap. The actions content
                    // is emitted first, so the Column drawn after it lies on top wherever they
                    // cover the same area.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Visible only while the panel is closed, offset 65dp down inside the
                        // overlapping Box. It uses plain fades, so it does not change height
                        // during the switch.
                        androidx.compose.animation.AnimatedVisibility(
                            !state.panelOpened,
                            modifier = Modifier.padding(top = 65.dp),
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            ProfileActionsContent(
                                state = state,
                                onTooltipDismissed = onTooltipDismissed,
                                onAction = onAction
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The panel grows and shrinks vertically with a default spring, so
                            // content below it in this Column slides while the animation runs.
                            AnimatedVisibility(
                                visible = state.panelOpened,
                                enter = expandVertically(
                                    animationSpec = spring()
                                ),
                                exit = shrinkVertically(
                                    animationSpec = spring()
                                )
                            ) {
                                ProfilePanelContent(
                                    state = state,
                                    fieldsHelper = fieldsHelper,
                                    showEnrichmentFields = showEnrichmentFields,
                                    openChangeEmail = openChangeEmail,
                                    openChangePassword = openChangePassword,
                                    onCityDialogDismissed = onCityDialogDismissed,
                                    onCooperativeInfoIconClicked = onCooperativeInfoIconClicked,
                                    onCooperativeInfoTextClicked = onCooperativeInfoTextClicked
                                )
                            }

                            // Fades in on a high-stiffness spring, so the header returns quickly
                            // when the panel closes. Its exit uses the default fade. During a
                            // switch it can briefly share the Column with the panel that is still
                            // expanding or shrinking.
                            AnimatedVisibility(
                                !state.panelOpened,
                                enter = fadeIn(
                                    animationSpec = spring(
                                        stiffness = Spring.StiffnessHigh
                                    )
                                ),
                                exit = fadeOut()
                            ) {
                                ProfileHeaderContent(
                                    state = state,
                                    onPanelClicked = onPanelClicked
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Background(
    dressing: Dressing,
    onError: () -> Unit,
) {
    val imageUrl = dressing.profileBackgroundUrl
    // imageUrl is copied into a local val so the null check smart-casts it to non-null for
    // BravetroAsyncImage. A default dressing always gets the bundled wallpaper, even if it has a URL.
    if (dressing is Dressing.DefaultDressing || imageUrl == null) {
        // The bundled wallpaper is scaled to the screen width and pinned to the top center, so any
        // extra height falls off the bottom.
        Image(
            painterResource(R.drawable.wallpaper_profile_extended),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    } else {
        // The same drawable as the default branch is reused as the error painter, so a failed
        // remote load looks like the default background.
        val defaultImage = painterResource(R.drawable.wallpaper_profile_extended)
        // Keyed on onError so the same lambda instance is passed to BravetroAsyncImage on each
        // recomposition, until the caller passes a different onError.
        val onErrorCallback = remember(onError) { { _: AsyncImagePainter.State.Error -> onError() } }
        // Remote images use Crop instead of FillWidth, so they cover the whole screen in both
        // dimensions. A failed load shows defaultImage and also calls onError through the
        // remembered callback.
        BravetroAsyncImage(
            imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            error = defaultImage,
            onError = onErrorCallback
        )
    }

}

/**
 * Text for each field is read from the helper's properties, and edits go straight to the helper
 * through bound method references. Email and password edits instead open the change flows through
 * openChangeEmail and openChangePassword. Birthdate, gender, birth place, card and the mobile
 * payment phone receive text here but no update callback.
 */
@Composable
internal fun PanelFields(
    helper: ProfileFieldsHelper,
    panel: Panel,
    onCityDialogDismissed: () -> Unit,
    onCooperativeInfoIconClicked: () -> Unit,
    onCooperativeInfoTextClicked: () -> Unit,
    showEnrichmentFields: () -> Unit,
    openChangeEmail: () -> Unit,
    openChangePassword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Brings the helper's properties into scope so the plain names below resolve to them. The
    // update handlers are still written as helper:: references.
    with(helper) {
        ProfilePanelFields(
            state = panel,
            nameFieldText = nameFieldText,
            surnameFieldText = surnameFieldText,
            birthdateFieldText = birthdateFieldText,
            genderFieldText = genderFieldText,
            birthPlaceFieldText = birthPlaceFieldText,
            addressFieldText = addressFieldText,
            civicNumberFieldText = civicNumberFieldText,
            capFieldText = capFieldText,
            provinceFieldText = provinceFieldText,
            cityFieldText = cityFieldText,
            phoneFieldText = phoneFieldText,
            mobilePaymentPhoneText = mobilePaymentPhoneText,
            mobilePhoneFieldText = mobilePhoneFieldText,
            birthdateChild1FieldText = birthdateChild1FieldText,
            birthdateChild2FieldText = birthdateChild2FieldText,
            birthdateChild3FieldText = birthdateChild3FieldText,
            emailFieldText = emailFieldText,
            passwordFieldText = passwordFieldText,
            cardFieldText = cardFieldText,
            ocdbEmailFieldText = ocdbEmailFieldText,
            spouseBirthDateFieldText = spouseBirthDateFieldText,
            petsFieldText = petsFieldText,
            familyEatingHabitsFieldText = familyEatingHabitsFieldText,
            familyHobbiesFieldText = familyHobbiesFieldText,
            onlineShoppingFieldText = onlineShoppingFieldText,
            addressInteractionSource = addressInteractionSource,
            civicNumberInteractionSource = civicNumberInteractionSource,
            capInteractionSource = capInteractionSource,
            ocdbEmailInteractionSource = ocdbEmailInteractionSource,
            addressBringIntoViewRequester = addressBringIntoViewRequester,
            civicNumberBringIntoViewRequester = civicNumberBringIntoViewRequester,
            capBringIntoViewRequester = capBringIntoViewRequester,
            residenceCityBringIntoViewRequester = residenceCityBringIntoViewRequester,
            ocdbEmailBringIntoViewRequester = ocdbEmailBringIntoViewRequester,
            showEnrichmentFields = showEnrichmentFields,
            nameFieldUpdated = helper::nameFieldUpdated,
            surnameFieldUpdated = helper::surnameFieldUpdated,
            addressFieldUpdated = helper::addressFieldUpdated,
            civicNumberFieldUpdated = helper::civicNumberFieldUpdated,
            capFieldUpdated = helper::capFieldUpdated,
            provinceFieldUpdated = helper::provinceFieldUpdated,
            cityFieldUpdated = helper::cityFieldUpdated,
            phoneFieldUpdated = helper::phoneFieldUpdated,
            mobilePhoneFieldUpdated = helper::mobilePhoneFieldUpdated,
            birthdateChild1FieldUpdated = helper::birthdateChild1FieldUpdated,
            birthdateChild2FieldUpdated = helper::birthdateChild2FieldUpdated,
            birthdateChild3FieldUpdated = helper::birthdateChild3FieldUpdated,
            ocdbEmailFieldUpdated = helper::ocdbEmailFieldUpdated,
            spouseBirthDateFieldUpdated = helper::spouseBirthDateFieldUpdated,
            onCooperativeInfoIconClicked = onCooperativeInfoIconClicked,
            onCooperativeInfoTextClicked = onCooperativeInfoTextClicked,
            petsFieldUpdated = helper::petsFieldUpdated,
            familyEatingHabitsFieldUpdated = helper::familyEatingHabitsFieldUpdated,
            familyHobbiesFieldUpdated = helper::familyHobbiesFieldUpdated,
            onlineShoppingFieldUpdated = helper::onlineShoppingFieldUpdated,
            emailFieldUpdated = openChangeEmail,
            passwordFieldUpdated = openChangePassword,
            onCityDialogDismissed = onCityDialogDismissed,
            modifier = modifier
        )
    }
}

/**
 * The button label comes from ButtonState.label, and the bar grows past topPaddingDp only if the
 * button is taller.
 */
@Composable
private fun HeaderTopBar(
    state: ButtonState,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = topPaddingDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weighted spacer takes up all free width, so the button is pushed to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        BravetroButton.Text(
            state.label,
            textColorEnabled = Color.White,
            onClick = onClick
        )
    }
}

/**
 * Two centered lines, the greeting and then the user name, each cut to a single line.
 */
@Composable
private fun HeaderLabels(
    header: Panel.Header,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        BravetroText(
            header.helloLabel,
            style = BravetroTextStyle.titleTitleBoldWhite22Pt,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        BravetroText(
            header.userNameLabel,
            style = BravetroTextStyle.titleTitleBoldWhite28Pt,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

@Composable
internal fun HeaderWave(
    state: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button is centered over the 48dp canvas, and the whole unit is moved down by 25dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 25.dp),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            val width = size.width
            val height = size.height

            // With no moveTo, the path starts at the top-left origin. The curve runs to the
            // top-right corner and bows down toward the control point at height times 1.6. Its
            // lowest point is at t equal to two thirds, y about 0.71 of the height, x about 14/27
            // of the width. For a 48dp canvas that is about 34dp down, just right of center.
            val path = Path().apply {
                cubicTo(
                    x1 = 0f,
                    y1 = 0f,
                    x2 = width / 2,
                    y2 = height * 1.6f,
                    x3 = width,
                    y3 = 0f
                )
                // The path then goes down the right edge, along the bottom and back up to the
                // origin. The grey fill therefore lies below the curve: it is full height at both
                // sides and only about 14dp thick near the middle.
                lineTo(width, height)
                lineTo(0f, height)
                close()
            }

            drawPath(
                path = path,
                color = BravetroColor.grey_scale_greylight
            )
        }
        // A minimum width of 140dp keeps short labels from shrinking the button. Longer labels can
        // widen it up to the width of the Box.
        HeaderButton(
            state = state,
            onClick = onClick,
            modifier = Modifier
                .widthIn(min = 140.dp)
        )
    }
}

@Composable
private fun HeaderButton(
    state: ButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 40dp height with an 80dp corner radius, larger than half the height, gives fully
    // rounded ends.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(40.dp),
        shape = RoundedCornerShape(80.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
    ) {
        // The label is uppercased and kept to one line, ending in an ellipsis if it does not fit
        // in the button width.
        BravetroText(
            text = state.label.uppercase(),
            color = BravetroColor.primary_orange,
            fontSize = 13.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
