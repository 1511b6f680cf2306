/*
 * Builds the online-shopping menu screen from the remote text dictionary and sends the user to the
 * favourite shop's e-commerce site. uiState turns every dictionary emission into a
 * CommonMenuServicesUIState with fixed local drawables, and screens start from an empty state
 * until the first dictionary arrives. A page-state event is tracked at construction.
 * redirectToHeyBravetroJob reads the favourite shop, redirects through the helper, then reads the
 * shop again to fill the link-tracking event.
 */
package it.bravetro.app.view.menu.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.tracking.interfaces.IHeyBravetroRedirectorTrackingHelper
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper
import it.bravetro.app.view.ecommerce.common.IHeyBravetroViewModel
import it.bravetro.app.view.menu.state.CommonMenuServicesUIState
import it.bravetro.app.view.menu.tracking.MenuOnlineShoppingTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * ViewModel della schermata di spesa online.
 */
class MenuOnlineShoppingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    override val heyBravetroRedirectHelper: HeyBravetroViewModelHelper,
    private val trackingHelper: MenuOnlineShoppingTrackingHelper,
) : AComposeViewModel<CommonMenuServicesUIState, Unit>(), IHeyBravetroViewModel, IHeyBravetroRedirectorTrackingHelper {

    init {
        // Runs once per ViewModel instance, so the page state is tracked at creation and not on
        // every subscription to uiState.
        trackingHelper.trackState_SpesaOnline()
    }

    /**
     * Every new dictionary rebuilds the whole state; texts are looked up by key, while both images
     * are constant resource ids.
     */
    override val uiState = remoteTextRepository.dictionaryWrapperFlow
        .map {
            CommonMenuServicesUIState(
                topBarState = BravetroTopBarState(
                    title = it["mobileapp_label_online_shopping"]
                ),
                topImage = R.drawable.icona_spesa_on_line,
                description = it["mobileapp_label_online_shopping_description"],
                card = CommonMenuServicesUIState.Card(
                    label = it["mobileapp_label_store_detail_receive_shopping"],
                    leftImage = R.drawable.icone_ecommerce_ordinaprodottiextra,
                    button = ButtonState(
                        label = it["mobileapp_button_store_detail_online_go_to_site"]
                    )
                ),
            )
        }.stateInViewModelScopeWhileSubscribed(CommonMenuServicesUIState())

    fun redirectToHeyBravetroJob() = launchCoroutineWithLoading {
        // The !! throws if the favourite shop has no eCommerceLink, so neither the redirect nor
        // the tracking below runs.
        val eCommerceLink = userRepository.getFavoriteShopSuspend().eCommerceLink!!
        // The shop link is always sent as an external URL.
        val result = heyBravetroRedirectHelper.redirectToEcommerceSuspend(
            UrlInfo(url = eCommerceLink, isExternal = true)
        )

        // Il negozio preferito viene riletto per i dati di tracciamento
        val favoriteShop = userRepository.getFavoriteShopSuspend()
        // A missing anacanId or cooperativeCode is sent as an empty string; the third value is
        // derived from the URL returned by the redirect, not from the shop link itself.
        trackAction_LinkSpesaOnline(
            favoriteShop.anacanId ?: "",
            favoriteShop.cooperativeCode ?: "",
            result.url.fromBravetroApp()
        )
    }
}
