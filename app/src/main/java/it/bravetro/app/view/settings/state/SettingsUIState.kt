/*
 * Holds the settings screen's content: a top bar, two labeled sections of menu entries, and a
 * terms-and-conditions text.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.compose.state.BravetroTopBarState

/**
 * Every field has a default, so SettingsUIState() yields empty labels and no entries.
 */
data class SettingsUIState(

    val topBarState: BravetroTopBarState = BravetroTopBarState(),

    val privacySectionLabel: String = "",
    val privacySectionMenuEntries: List<SettingsMenuItem> = emptyList(),

    val accountSectionLabel: String = "",
    val accountSectionMenuEntries: List<SettingsMenuItem> = emptyList(),
    val openTermsAndConditionsText: String = ""
)
