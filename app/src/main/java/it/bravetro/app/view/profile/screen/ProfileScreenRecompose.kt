/*
 * Wraps a single ScreenBody call as a function object. The constructor captures the screen state,
 * scroll and snackbar state, the field helper, every UI callback and the two integers changed and
 * changed1. Later, invoke replays the call with whatever Composer and flag value it is handed.
 * Since the class implements Function2<Composer, Int, Unit>, it can be passed anywhere a
 * (Composer, Int) -> Unit is expected.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.state.ProfileUIState

/**
 * All properties are fixed at construction, so each invoke renders ScreenBody with the same
 * arguments, and only composer and changedFlags differ between calls.
 */
class ProfileScreenRecompose(
    private val state: ProfileUIState,
    private val scrollState: ScrollState,
    private val snackbarHostState: SnackbarHostState,
    private val fieldsHelper: ProfileFieldsHelper,
    private val onTooltipDismissed: (String) -> Unit,
    private val onAction: (ProfileAction) -> Unit,
    private val onShowEnrichmentFields: () -> Unit,
    private val onOpenChangeEmail: () -> Unit,
    private val onOpenChangePassword: () -> Unit,
    private val onCityDialogDismissed: () -> Unit,
    private val onCooperativeInfoIconClicked: () -> Unit,
    private val onCooperativeInfoTextClicked: () -> Unit,
    private val onPanelClicked: () -> Unit,
    private val onBackClicked: () -> Unit,
    private val onSaveClicked: () -> Unit,
    private val onLogoutClicked: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Arguments are positional, so their order must match ScreenBody's parameters exactly;
        // many callbacks share the type () -> Unit, so a swap would still compile.
        ScreenBody(
            state,
            scrollState,
            snackbarHostState,
            fieldsHelper,
            onTooltipDismissed,
            onAction,
            onShowEnrichmentFields,
            onOpenChangeEmail,
            onOpenChangePassword,
            onCityDialogDismissed,
            onCooperativeInfoIconClicked,
            onCooperativeInfoTextClicked,
            onPanelClicked,
            onBackClicked,
            onSaveClicked,
            onLogoutClicked,
            changed,
            changed1,
            composer,
            changedFlags
        )
    }
}
