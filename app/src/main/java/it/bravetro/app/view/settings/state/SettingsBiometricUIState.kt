/*
 * Immutable state for the biometric settings screen, covering its top bar, rapid-access switch,
 * biometric class and optional footer.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

data class SettingsBiometricUIState(
    val topBarState: BravetroTopBarState? = null,
    val rapidAccessLabel: String = "",
    val rapidAccessChecked: Boolean = false,
    val rapidAccessEnabled: Boolean? = null,
    val biometricAuthClass: Int? = null,
    val goToSettingsFooter: GoToSettingsFooter? = null,
) {
    /**
     * Pairs the footer's text with its button; the parent holds null here by default.
     */
    data class GoToSettingsFooter(
        val label: String,
        val button: ButtonState,
    )
}
