/*
 * Supplies the mobile payment tutorial screen with a state made of three tutorial pages, skip and
 * start labels, and the current user. A nullable state flow starts empty, and uiState maps it: on
 * null it loads the label dictionary and the user, builds the state and writes it back with
 * updateAndGet. Later emissions then pass straight through. Until the build finishes, subscribers
 * see an empty BravetroPayTutorialState placeholder.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.R
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.tutorial.state.TutorialPageState
import it.bravetro.app.view.common.tutorial.state.TutorialState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.updateAndGet

/**
 * The base class takes the screen state type and Unit; remoteConfig and remoteTextRepository
 * override members it declares.
 */
class BravetroPayTutorialViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) :
    AComposeViewModel<BravetroPayTutorialState, Unit>() {

    /**
     * Null marks a state not yet built; only uiState writes here, once, on the first null it sees.
     */
    private val _tutorialFlow: MutableStateFlow<BravetroPayTutorialState?> =
        MutableStateFlow(value = null)

    /**
     * Read-only view of the same flow, so only this class can change its value.
     */
    private val tutorialStateFlow: Flow<BravetroPayTutorialState?> = _tutorialFlow.asStateFlow()

    // Builds and caches the default tutorial state the first time no state is available
    override val uiState: StateFlow<BravetroPayTutorialState> =
        tutorialStateFlow.mapNotNull { tutorialState ->
            tutorialState ?: _tutorialFlow.updateAndGet { old ->
                val labels = remoteTextRepository.getLabelDictionarySuspend()
                // The old value is ignored, and the suspend calls can run again if updateAndGet
                // retries after a concurrent write.
                BravetroPayTutorialState(
                    tutorialState = TutorialState(
                        pageList = getTutorialListDefaultSuspend(dictionary = labels),
                        skipLabel = labels["mobileapp_button_lds_tutorial_skip"],
                        finalLabel = labels["mobileapp_button_lds_tutorial_start"]
                    ),
                    user = userRepository.getUserResultSuspend().data
                )
            }
        }.stateInViewModelScopeWhileSubscribed(
            BravetroPayTutorialState()
        )

    /**
     * Builds a new list on each call, in fixed page order, all texts looked up in the given
     * dictionary.
     */
    private fun getTutorialListDefaultSuspend(dictionary: DictionaryWrapper): ArrayList<TutorialPageState> =
        ArrayList<TutorialPageState>().apply {
            // First page, about activating the toggle.
            add(
                TutorialPageState(
                    title = dictionary["mobileapp_label_activate_toggle"],
                    description = dictionary["mobileapp_label_activate_toggle_description"],
                    localImageResId = R.drawable.icona_attivatoggle
                )
            )
            // Second page, showing the fidelity card.
            add(
                TutorialPageState(
                    title = dictionary["mobileapp_label_show_your_fidelity_card"],
                    description = dictionary["mobileapp_label_show_your_fidelity_card_description"],
                    localImageResId = R.drawable.icone_carta
                )
            )
            // Last page, paying with the phone.
            add(
                TutorialPageState(
                    title = dictionary["mobileapp_label_pay_with_your_mobile_phone"],
                    description = dictionary["mobileapp_label_description_of_payment"],
                    localImageResId = R.drawable.icona_pagatelefono
                )
            )
        }

}
