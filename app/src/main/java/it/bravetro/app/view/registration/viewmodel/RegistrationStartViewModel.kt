/*
 * Builds the registration start screen's state from the remote text dictionary and a remotely
 * configured image. Each dictionary emission becomes a fresh RegistrationStartState: its labels
 * are read by fixed dictionary keys and its image URL comes from a suspend lookup. The result is
 * exposed through the base class's while-subscribed state flow.
 */
package it.bravetro.app.view.registration.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.registration.state.RegistrationStartState
import it.bravetro.app.view.registration.tracking.RegistrationStartTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * remoteTextRepository and remoteConfig override members of the base class, while the image
 * repository is private and used only to build uiState.
 */
@HiltViewModel
class RegistrationStartViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository
) : AComposeViewModel<RegistrationStartState, Unit>() {

    /**
     * Each dictionary emission rebuilds the whole state, including a new suspend lookup of the
     * image URL. Until the first emission, the default RegistrationStartState is exposed.
     */
    override val uiState: StateFlow<RegistrationStartState> = stateInViewModelScopeWhileSubscribed(
        remoteTextRepository.dictionaryWrapperFlow.map { dictionary ->
            RegistrationStartState(
                alreadyHaveCardQuestionLabel = dictionary.get(
                    "mobileapp_label_start_registration_got_a_card"
                ),
                descriptionLabel = dictionary.get(
                    "mobileapp_label_start_registration_first_text"
                ),
                continueButtonLabel = dictionary.get(
                    "mobileapp_button_start_registration_sign_up"
                ),
                registerCardButtonLabel = dictionary.get(
                    "mobileapp_button_start_registration_sing_in_card"
                ),
                registrationStartImageUrl = remoteImagesRepository.getImageUrlSuspend(
                    "iconaRegistrazioneStart"
                )
            )
        },
        RegistrationStartState()
    )

    /**
     * Built directly rather than injected, so each view model instance holds its own helper for as
     * long as it lives.
     */
    val trackingHelper = RegistrationStartTrackingHelper()

}
