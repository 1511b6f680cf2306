/*
 * Turns each user emitted by the user repository into screen state. Guests get the plain base URL.
 * Other users get the base URL with an ssoToken query parameter, whose token is fetched from the
 * ecommerce repository. The mapped flow goes through manageErrorBottomSheet and is then turned
 * into a StateFlow by stateInViewModelScopeWhileSubscribed.
 */
package it.bravetro.app.view.asdInitiative.viewmodel

import it.bravetro.app.model.repository.EcommerceRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.asdInitiative.state.ASDInitiativeUIState

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class ASDInitiativeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val ecommerceRepository: EcommerceRepository,
) : AComposeViewModel<ASDInitiativeUIState, Unit>() {

    companion object {
        const val ASD_APP_BASE_URL = "https://sport.bravetro.it/mobile"
    }

    /**
     * The token is fetched again for every user emission because the suspend call sits inside map.
     * Null is the initial value before the first user is mapped.
     */
    override val uiState: StateFlow<ASDInitiativeUIState?> = userRepository.userFlow.map { user ->
        val url = if (user.isGuest) ASD_APP_BASE_URL
        else "$ASD_APP_BASE_URL?ssoToken=${ecommerceRepository.getExternalBrowserTokenSuspend()}"

        ASDInitiativeUIState(url, "it.bravetro.sport")
    }.manageErrorBottomSheet().stateInViewModelScopeWhileSubscribed(null)
}
