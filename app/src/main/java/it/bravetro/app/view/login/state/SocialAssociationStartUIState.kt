/*
 * Immutable state for a yes/no social association screen; every field has a default, so callers
 * may set only some.
 */
package it.bravetro.app.view.login.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class SocialAssociationStartUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val topImageResId: Int? = null,
    val noButtonLabel: String = "",
    val yesButtonLabel: String = "",
    val title: String = "",
    val description: String = ""
)
