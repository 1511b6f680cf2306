/*
 * Drives a success result screen shown once the fidelity e-mail is updated. Screen text comes from
 * the remote dictionary flow, and closing the screen reloads the user so the new address is passed
 * on as an event.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class OcdbEmailUpdatedViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<OperationResultScreenUIState, OcdbEmailUpdatedViewModel.Event>() {

    /**
     * Events sent through propagateEvent; EmailChanged carries the address read from the reloaded
     * user.
     */
    sealed interface Event {
        data class EmailChanged(val newEmail: String) : Event
    }

    /**
     * Every dictionary emission rebuilds the whole state, so the text follows remote string
     * changes; the default OperationResultScreenUIState is the starting value.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> = remoteTextRepository.dictionaryWrapperFlow
        .map { dictionary ->
            OperationResultScreenUIState(
                title = dictionary.get("mobileapp_label_dialog_fidelity_email_title"),
                description = dictionary.get("mobileapp_label_dialog_fidelity_email_description"),
                buttonLabel = dictionary.get("mobileapp_button_dialog_fidelity_email_updated"),
                topImageResId = R.drawable.icona_esito_positivo,
            )
        }
        .stateInViewModelScopeWhileSubscribed(OperationResultScreenUIState())

    // Reloads the user and forwards the updated OCDB e-mail, if any.
    fun closeDestinationJob(): Job = launchCoroutine {
        // The returned Job lets the caller wait for or cancel this reload.
        val user = userRepository.getUserResultSuspend().data!!

        // When ocdbMail is null, no event is sent.
        user.ocdbMail?.let { newEmail ->
            propagateEvent(Event.EmailChanged(newEmail = newEmail))
        }
    }
}
