/*
 * Contract for asking for a refresh redirect, watching the pending one through a StateFlow and
 * clearing it once handled.
 */
package it.bravetro.app.view.refreshCampaign

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface IRefreshRedirectHelper {
    fun redirectToRefreshWebviewJob(
        url: String,
        isBravetroIt: Boolean = false
    ): Job
    val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?>
    fun consumeRedirect()
}
