/*
 * Holds at most one pending redirect in a StateFlow. A request replaces it with a webview or PDF
 * reader target, and consumeRedirect resets it to null.
 */
package it.bravetro.app.view.refreshCampaign

import it.bravetro.app.model.remote.data.config.UrlInfo

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RefreshRedirectHelper @Inject constructor() {

    sealed interface Redirect {
        data class OpenWebview(val urlInfo: UrlInfo) : Redirect
        data class OpenPdfReader(val urlInfo: UrlInfo) : Redirect
    }

    /**
     * Null means no redirect is pending, and a new request overwrites one that was never consumed.
     */
    private val _redirectFlow = MutableStateFlow<Redirect?>(null)
    val redirectFlow: StateFlow<Redirect?> = _redirectFlow.asStateFlow()

    fun redirectToRefreshWebviewSuspend(url: String, isBravetroIt: Boolean) {
        // Only isBravetroIt picks the webview, and every other URL goes to the PDF reader.
        if (isBravetroIt) {
            _redirectFlow.value = Redirect.OpenWebview(UrlInfo(url, true))
        } else {
            _redirectFlow.value = Redirect.OpenPdfReader(UrlInfo(url, true))
        }
    }

    fun consumeRedirect() {
        // Until this runs, the StateFlow keeps replaying the last redirect to every new collector.
        _redirectFlow.value = null
    }
}
