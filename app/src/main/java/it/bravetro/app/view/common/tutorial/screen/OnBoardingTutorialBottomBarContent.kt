/*
 * Draws the onboarding tutorial's bottom bar as one text button centred between two equal-weight
 * spacers. The label switches from skip to start when the shared isLastPage flag is true, and both
 * labels call the same onSkipClicked.
 */
package it.bravetro.app.view.common.tutorial.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.view.common.tutorial.state.OnBoardingTutorialUIState

internal class OnBoardingTutorialBottomBarContent(
    private val state: OnBoardingTutorialUIState.Filled,
    private val onSkipClicked: () -> Unit,
    private val isLastPage: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: RowScope) {

        // with(scope) is needed because Modifier.weight is only available inside a RowScope
        // receiver.
        with(scope) {
            Spacer(modifier = Modifier.weight(1f))
            BravetroButton.Text(
                text = if (isLastPage.value) state.startLabel else state.skipLabel,
                onClick = onSkipClicked
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
