package it.bravetro.app.view.profile.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.profile.state.ProfileUIState

/**
 * Shows the header wave. Its detail button comes from state.headerState.detailButton, and
 * onPanelClicked is passed as panelTransition.
 */
internal class ProfileHeaderContent(
    private val state: ProfileUIState,
    private val onPanelClicked: () -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        HeaderWave(
            headerButtonConfig = state.headerState.detailButton,
            panelTransition = onPanelClicked
        )
    }
}
