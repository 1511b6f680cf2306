/*
 * Wraps BravetroTopBar in a composable lambda object, passing on the screen state's topBarState
 * and the toolbar action unchanged each time it is invoked.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.runtime.Composable
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

internal class DigitalStampYourStampsTopBarContent(
    private val state: DigitalStampYourStampsState,
    private val action: CustomToolbar.ToolbarAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BravetroTopBar(
            state = state.topBarState,
            action = action,
        )
    }
}
