/*
 * Immutable state for the app customization screen: top bar, available dressings, the current
 * choice and labels.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class SettingsCustomizeAppUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val dressings: List<Dressing> = listOf(Dressing.emptyDressing),
    val selectedDressing: Dressing = Dressing.emptyDressing,
    val chooseDressingTitle: String = "",
    val buttonLabel: String = ""
)
