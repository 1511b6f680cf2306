/*
 * Builds the state of the registration-failed result screen by turning each dictionary emission
 * from the remote text repository into an OperationResultScreenUIState, which is shared as a
 * StateFlow in the view model's scope while it has subscribers.
 */
package it.bravetro.app.view.registration.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Both injected dependencies override properties declared by AComposeViewModel, and its first type
 * argument matches the OperationResultScreenUIState type that uiState exposes.
 */
class RegistrationFailedViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<OperationResultScreenUIState, Unit>() {

    /**
     * Until the dictionary flow emits, subscribers get the default OperationResultScreenUIState().
     * Each emission rebuilds the three texts from their dictionary keys, while the icon stays
     * fixed.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> =
        remoteTextRepository.dictionaryWrapperFlow
            .map { value ->
                OperationResultScreenUIState(
                    title = value.get("mobileapp_label_dialog_registration_failed_title"),
                    description = value.get("mobileapp_label_dialog_registration_failed_description"),
                    buttonLabel = value.get("mobileapp_button_dialog_registration_failed"),
                    topImageResId = R.drawable.icona_esito_negativo,
                )
            }
            .stateInViewModelScopeWhileSubscribed(OperationResultScreenUIState())
}
