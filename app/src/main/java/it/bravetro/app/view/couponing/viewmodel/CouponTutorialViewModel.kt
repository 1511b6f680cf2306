/*
 * Gives the couponing tutorial screen its state by mapping the remote text dictionary flow into
 * tutorial state.
 */
package it.bravetro.app.view.couponing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialFullScreenState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt supplies both dependencies, which override base-class members. Only the repository's
 * dictionaryWrapperFlow is used here.
 */
@HiltViewModel
class CouponTutorialViewModel @Inject constructor(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository
) : AComposeViewModel<TutorialFullScreenState, Unit>() {

    /**
     * Screens see the default TutorialFullScreenState() until the dictionary flow first emits and
     * the mapped state replaces it.
     */
    override val uiState: StateFlow<TutorialFullScreenState> =
        CouponTutorialStateFlow(remoteTextRepository.dictionaryWrapperFlow)
            .stateInViewModelScopeWhileSubscribed(TutorialFullScreenState())
}
