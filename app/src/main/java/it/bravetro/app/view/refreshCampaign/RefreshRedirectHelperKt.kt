/*
 * Collects the helper's redirect flow while the composable's lifecycle allows, and turns each
 * redirect either into navigation to a web view or into opening an external PDF reader.
 */
@file:JvmName("RefreshRedirectHelperKt")

package it.bravetro.app.view.refreshCampaign

import androidx.compose.runtime.Composable

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.utils.ExternalIntentUtils

@Composable
fun IRefreshRedirectHelper.manageRefreshRedirect() {
    val navController = localNavController.current
    redirectFlow.collectAsEffectWithLifecycle { redirect ->
        consumeRedirect()
        when (redirect) {
            is RefreshRedirectHelper.Redirect.OpenWebview -> {
                navController.navigateToWebView(redirect.urlInfo)
            }

            is RefreshRedirectHelper.Redirect.OpenPdfReader -> {
                // A PDF redirect without a url does nothing.
                redirect.urlInfo.url?.let { ExternalIntentUtils.openPdfReader(navController.context, it) }
            }

            // Null is the cleared state after consumption, so there is nothing to do.
            null -> {}
        }
    }
}
