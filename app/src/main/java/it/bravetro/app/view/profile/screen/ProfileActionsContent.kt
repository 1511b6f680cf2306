/*
 * Shows ProfileUIState.actionList through ProfileActionsList on a full-width light-grey strip,
 * passing the caller's tooltip-dismiss and action callbacks through unchanged.
 */
package it.bravetro.app.view.profile.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.state.ProfileUIState
import it.bravetro.app.view.profile.widget.ProfileActionsList

@Composable
internal fun AnimatedVisibilityScope.ProfileActionsContent(
    state: ProfileUIState,
    onTooltipDismissed: (String) -> Unit,
    onAction: (ProfileAction) -> Unit
) {
    // Background is applied before padding, so the grey fills the padded area too and extends
    // 140.dp below the last item.
    ProfileActionsList(
        items = state.actionList,
        onTooltipDismissed = onTooltipDismissed,
        onAction = onAction,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = BravetroColor.grey_scale_greylight)
            .padding(
                top = 23.dp,
                bottom = 140.dp
            )
    )
}
