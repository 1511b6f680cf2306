/*
 * Turns a UrlInfo into a tokenised web link through EcommerceRepository and hands each result to a
 * shared events flow. A Compose extension collects those events and opens each one in the web
 * view. The suspend methods also return the resolved UrlInfo.
 */
package it.bravetro.app.view.ecommerce.common

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.utils.EventsFlow
import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.web.destination.navigateToWebView
import kotlinx.coroutines.CoroutineScope

class HeyBravetroViewModelHelper @Inject constructor(
    private val ecommerceRepository: EcommerceRepository,
) {
    val eventsFlow = EventsFlow<UrlInfo>()

    suspend fun redirectToEcommerceSuspend(urlInfo: UrlInfo, addEcommerceUTMs: Boolean = true): UrlInfo {
        // url must be set; the !! throws NullPointerException before any repository call.
        val webUrl = urlInfo.url!!
        return ecommerceRepository.getLinkWithEcommerceTokenSuspend(webUrl, addEcommerceUTMs).also {
            // The event is sent only after the repository returns; if the call throws, nothing is
            // emitted.
            eventsFlow.propagateEvent(it)
        }
    }

    suspend fun redirectAndOnboardToEcommerceSuspend(anacanId: String, url: String): UrlInfo {
        return ecommerceRepository.performOnboardingOnStoreSuspend(anacanId, url).also {
            eventsFlow.propagateEvent(it)
        }
    }

    suspend fun redirectToTravelSuspend(urlInfo: UrlInfo): UrlInfo {
        val webUrl = urlInfo.url!!
        return ecommerceRepository.getTravelLinkWithTokenSuspend(webUrl).also {
            eventsFlow.propagateEvent(it)
        }
    }

    suspend fun redirectToInsuranceSuspend(urlInfo: UrlInfo): UrlInfo {
        // The whole UrlInfo goes to the repository, so url is not checked here.
        return ecommerceRepository.getInsuranceLinkWithTokenSuspend(urlInfo).also {
            eventsFlow.propagateEvent(it)
        }
    }
}

@Composable
fun IHeyBravetroViewModel.manageHeyBravetroRedirection() {
    val navController = localNavController.current
    // remember keyed on navController keeps one handler and rebuilds it only when the controller
    // changes.
    heyBravetroRedirectHelper.eventsFlow.manageEvents(
        block = remember<suspend CoroutineScope.(UrlInfo) -> Unit>(navController) {
            { urlInfo ->
                navController.navigateToWebView(urlInfo)
            }
        }
    )
}
