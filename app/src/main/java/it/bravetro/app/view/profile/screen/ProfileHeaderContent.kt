package it.bravetro.app.view.profile.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.profile.state.ProfileUIState

/**
 * Shows the header wave. Its detail button comes from state.headerState.detailButton, and
 * onPanelClicked is passed as onClick.
 */
@Composable
internal fun AnimatedVisibilityScope.ProfileHeaderContent(
    state: ProfileUIState,
    onPanelClicked: () -> Unit
) {
    HeaderWave(
        state = state.headerState.detailButton,
        onClick = onPanelClicked
    )
}
