/*
 * Lays out the editable profile fields by giving PanelFields the ProfileUIState.fieldsState and a
 * ProfileFieldsHelper, along with callbacks for the enrichment fields, email and password changes,
 * the city dialog and the cooperative info. The only additions here are horizontal and bottom
 * padding and a tap detector that clears focus.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.state.ProfileUIState

@Composable
internal fun AnimatedVisibilityScope.ProfilePanelContent(
    state: ProfileUIState,
    fieldsHelper: ProfileFieldsHelper,
    showEnrichmentFields: () -> Unit,
    openChangeEmail: () -> Unit,
    openChangePassword: () -> Unit,
    onCityDialogDismissed: () -> Unit,
    onCooperativeInfoIconClicked: () -> Unit,
    onCooperativeInfoTextClicked: () -> Unit
) {
    // The focus manager is read here during composition because a CompositionLocal cannot be read
    // inside the non-composable pointerInput block; the tap handler captures this instance.
    val focusManager: FocusManager = LocalFocusManager.current
    PanelFields(
        helper = fieldsHelper,
        panel = state.fieldsState,
        showEnrichmentFields = showEnrichmentFields,
        openChangeEmail = openChangeEmail,
        openChangePassword = openChangePassword,
        onCityDialogDismissed = onCityDialogDismissed,
        onCooperativeInfoIconClicked = onCooperativeInfoIconClicked,
        onCooperativeInfoTextClicked = onCooperativeInfoTextClicked,
        modifier = Modifier
            .padding(
                start = 15.dp,
                end = 15.dp,
                bottom = 100.dp
            )
            // Tapping the panel clears the focus of the edited field
            .pointerInput(Unit) {
                // With the key Unit, the gesture detector is not restarted on recomposition, so it
                // keeps using the focusManager captured when it first ran.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            }
    )
}
