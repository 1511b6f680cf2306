/*
 * Three mutually exclusive states: invalid, guest, or logged; only the logged state carries
 * content, and every part of it defaults to null.
 */
package it.bravetro.app.view.menu.state

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState

sealed interface SchoolBooksState {
    data object Invalid : SchoolBooksState
    data object Guest : SchoolBooksState
    data class Logged(
        val topBarState: BravetroTopBarState? = null,
        val header: Header? = null,
        val info: String? = null,
        val button: ButtonState? = null,
    ) : SchoolBooksState {
        /**
         * All header fields are required, so a header is either complete or absent.
         */
        data class Header(
            val title: String,
            val subTitle: String,
            val imageUrl: String,
        )
    }
}
