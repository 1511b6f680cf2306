/*
 * Holds the immutable UI state of a web view screen: loading flag, optional top bar, page info,
 * user-agent suffix and error content. invalidState gives a fallback whose top bar holds only a
 * close action and whose other fields are empty.
 */
package it.bravetro.app.view.common.web.state

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.common.web.modelview.WebSectionInfo

data class BravetroWebViewState(
    val isLoading: Boolean,
    val topBarState: BravetroTopBarState?,
    val webInfo: WebSectionInfo?,
    val userAgentSuffix: String?,
    val errorState: ErrorState?
) {
    companion object {
        /**
         * Id given to the close icon in invalidState, so a click on that action can be recognised
         * by this id.
         */
        const val TOP_BAR_ACTION_CLOSE = "top_bar_action_close"

        /**
         * A getter, so each access builds a new instance instead of sharing one.
         */
        val invalidState: BravetroWebViewState
            get() = BravetroWebViewState(
                isLoading = false,
                topBarState = BravetroTopBarState(
                    rightActions = listOf(BravetroTopBarIconAction(
                        id = TOP_BAR_ACTION_CLOSE,
                        iconResId = R.drawable.ic_close_orange
                    ))
                ),
                webInfo = null,
                userAgentSuffix = null,
                errorState = null
            )
    }

    /**
     * The image defaults to a fixed drawable, so callers need to supply only the texts and the
     * button.
     */
    data class ErrorState(
        val imageResId: Int = R.drawable.icona_esito_negativo,
        val title: String,
        val description: String,
        val button: ButtonState
    )

}
