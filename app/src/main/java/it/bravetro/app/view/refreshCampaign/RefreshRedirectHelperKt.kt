@file:JvmName("RefreshRedirectHelperKt")

package it.bravetro.app.view.refreshCampaign

import androidx.compose.runtime.Composable

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView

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
                navController.navigateToWebView(
                    redirect.urlInfo
                )
            }

            // Null is the cleared state after consumption, so there is nothing to do.
            null -> {}
        }
    }
}
