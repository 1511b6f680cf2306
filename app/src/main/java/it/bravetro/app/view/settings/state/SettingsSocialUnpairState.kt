/*
 * Holds the social-unpair screen's top bar and a label plus checked flag for each of two
 * providers.
 */
package it.bravetro.app.view.settings.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class SettingsSocialUnpairState(
    val topBarState: BravetroTopBarState? = null,
    val facebookLabel: String? = null,
    val facebookChecked: Boolean = false,
    val googleLabel: String? = null,
    val googleChecked: Boolean = false,
)
