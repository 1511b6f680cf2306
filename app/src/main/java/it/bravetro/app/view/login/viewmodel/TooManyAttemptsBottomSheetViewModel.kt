/*
 * Builds the state of a bottom sheet from the remote dictionary alone, mapping each dictionary
 * emission to a title, a description and two button labels. It has no actions of its own, which is
 * why its event type is Unit.
 */
package it.bravetro.app.view.login.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.login.state.TooManyAttemptsBottomSheetState

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class TooManyAttemptsBottomSheetViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<TooManyAttemptsBottomSheetState, Unit>() {

    /**
     * Only labels are set on the two buttons, and the sheet starts from a default
     * TooManyAttemptsBottomSheetState until the dictionary flow first emits.
     */
    override val uiState: StateFlow<TooManyAttemptsBottomSheetState> =
        remoteTextRepository.dictionaryWrapperFlow.map { wrapper ->
            TooManyAttemptsBottomSheetState(
                title = wrapper["mobileapp_label_dismissed_social_title"],
                description = wrapper["mobileapp_label_timeout_alert_description"],
                bottomButton = ButtonState(
                    label = wrapper["mobileapp_button_ok_i_understood"],
                ),
                footerButton = ButtonState(
                    label = wrapper["mobileapp_button_dialog_retrieve_password"],
                )
            )
        }.stateInViewModelScopeWhileSubscribed(TooManyAttemptsBottomSheetState())
}
