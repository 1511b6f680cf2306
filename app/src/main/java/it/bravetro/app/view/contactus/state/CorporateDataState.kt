/*
 * Immutable state for the corporate data view; every field has a default, so an empty instance is
 * valid.
 */
package it.bravetro.app.view.contactus.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class CorporateDataState(
    val topBarState: BravetroTopBarState? = null,
    val title: String = "",
    val address: String = "",
    val description: String = ""
)
