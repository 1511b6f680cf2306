/*
 * Builds the UI state for a screen that asks whether to request a card by combining remote
 * dictionary text with remote image data. Each time either source emits, the latest dictionary and
 * image wrapper together produce the top bar title, top image URL, yes and no button labels, title
 * and description. The combined flow then passes through two extension steps and is exposed as
 * uiState, with an empty RequestCardUIState as its starting value.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.getImageUrl
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.addcard.state.RequestCardUIState
import it.bravetro.app.view.registration.tracking.RegistrationLightRequestCardTrackingHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class RegistrationLightRequestCardViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    remoteImagesRepository: RemoteImagesRepository,
) : AComposeViewModel<RequestCardUIState, Unit>() {

    override val uiState: StateFlow<RequestCardUIState>

    /**
     * Built directly here rather than injected, and not used anywhere in the state-building code.
     */
    val trackingHelper: RegistrationLightRequestCardTrackingHelper = RegistrationLightRequestCardTrackingHelper()

    init {

        // combine emits only after both flows have produced at least one value, then rebuilds the
        // state on every later value from either one. Until that first pair arrives, subscribers
        // see the default initial state.
        uiState = combine(
            remoteTextRepository.dictionaryWrapperFlow,
            remoteImagesRepository.flow
        ) { dictionaryWrapper, remoteImageWrapper ->

            RequestCardUIState(
                topBarState = BravetroTopBarState(
                    dictionaryWrapper.get("mobileapp_label_screen_title_credentials_registration")
                ),

                topImageUrl = remoteImageWrapper.getImageUrl("iconaRegistrazionePropostaCarta"),

                noButtonLabel = dictionaryWrapper.get("mobileapp_button_not_now"),
                yesButtonLabel = dictionaryWrapper.get("mobileapp_button_yes"),
                title = dictionaryWrapper.get("mobileapp_label_request_a_bravetro_card_title"),
                description = dictionaryWrapper.get("mobileapp_label_request_a_bravetro_card_description")
            )

        }.manageErrorBottomSheet()
            .filterOnlySuccess().stateInViewModelScopeWhileSubscribed(
            initialValue = RequestCardUIState()
        )


    }


}
