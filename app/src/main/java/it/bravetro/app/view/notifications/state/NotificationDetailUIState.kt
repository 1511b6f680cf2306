/*
 * State for one notification's detail view; the image URL and HTML bundle default to null, meaning
 * absent.
 */
package it.bravetro.app.view.notifications.state

import it.bravetro.app.compose.state.BravetroTopBarState

data class NotificationDetailUIState(
    val topBarState: BravetroTopBarState = BravetroTopBarState(),
    val imageUrl: String? = null,
    val htmlBundle: HtmlBundle? = null,
) {
    /**
     * Keeps the markup together with its MIME type and charset.
     */
    data class HtmlBundle(
        val data: String,
        val mimeType: String,
        val encoding: String
    )
}
