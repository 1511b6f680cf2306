/*
 * Draws the bottom bar's filled button for ended content, sending clicks to the coupons callback
 * when coupons exist or to the home page callback when they don't.
 */
package it.bravetro.app.view.conaddays.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.view.conaddays.state.BravetroDaysUIState

class BravetroDaysScreenBottomBarContent(
    private val state: BravetroDaysUIState,
    private val goToCouponsClicked: () -> Unit,
    private val goToHomePage: () -> Unit
) {

    @Composable
    fun RowScope.Content() {
        // Precondition: state.content must be Ended; any other content makes this cast throw
        // ClassCastException during composition.
        val bottomButton = (state.content as BravetroDaysUIState.Content.Ended).bottomButton

        BravetroButton.Filled(
            state = bottomButton,
            onClick = {
                when ((state.content as BravetroDaysUIState.Content.Ended).innerContent) {
                    is BravetroDaysUIState.Content.Ended.InnerContent.WithCoupons -> goToCouponsClicked()
                    is BravetroDaysUIState.Content.Ended.InnerContent.WithoutCoupons -> goToHomePage()
                    // Invalid content: the button does nothing
                    is BravetroDaysUIState.Content.Ended.InnerContent.Invalid -> Unit
                }
            }
        )
    }
}
