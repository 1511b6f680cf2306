/*
 * Carries a permission request screen's content as one immutable value, so a changed state comes
 * from copying it with new fields.
 */
package it.bravetro.app.view.settings.screen

import androidx.annotation.DrawableRes
import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.model.remote.data.config.UrlInfo

/**
 * Only permissionsToRequest is required. Every other field defaults to null except topBarState,
 * which defaults to a bar with a close icon on the left.
 */
data class PermissionRequestScreenUIState(
    val permissionsToRequest: List<PermissionHandlerBundle>,
    val topBarState: BravetroTopBarState? = BravetroTopBarState(
        leftAction = BravetroTopBarIconAction("close_button_toolbar_module", R.drawable.ic_close_orange)
    ),
    val title: String? = null,
    val description: String? = null,
    val firstButtonLabel: String? = null,
    val secondButtonLabel: String? = null,
    @DrawableRes val topImageResId: Int? = null,
    val privacyButton: ButtonState? = null,
    val privacyUrl: UrlInfo? = null,
)
