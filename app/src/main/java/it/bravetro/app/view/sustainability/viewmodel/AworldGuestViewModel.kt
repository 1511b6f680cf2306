/*
 * ViewModel for the guest sustainability screen, which exposes UI state built only from remote
 * dictionary texts and emits no events, hence the Unit type argument.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.routing.DeepLinksHelper
import it.bravetro.app.view.sustainability.state.AworldGuestUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class AworldGuestViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    val deepLinksHelper: DeepLinksHelper
    ) : AComposeViewModel<AworldGuestUIState, Unit>() {

    /**
     * Each dictionary from the repository is mapped to a new guest state; until the first one
     * arrives, subscribers see the empty default AworldGuestUIState.
     */
    override val uiState: StateFlow<AworldGuestUIState> = stateInViewModelScopeWhileSubscribed(
        AworldGuestViewModelUiStateFlow(remoteTextRepository.dictionaryWrapperFlow),
        AworldGuestUIState()
    )
}
