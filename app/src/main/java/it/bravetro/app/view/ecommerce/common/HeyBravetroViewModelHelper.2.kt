package it.bravetro.app.view.ecommerce.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on navController so recomposition reuses the handler, and a new controller replaces it
 * instead of keeping a stale one.
 */
@Composable
fun IHeyBravetroViewModel.manageHeyBravetroRedirection() {
    val navController = localNavController.current
    heyBravetroRedirectHelper.eventsFlow.manageEvents(
        onEvent = remember<suspend CoroutineScope.(UrlInfo) -> Unit>(navController) {
            { urlInfo ->
                navController.navigateToWebView(urlInfo)
            }
        }
    )
}
