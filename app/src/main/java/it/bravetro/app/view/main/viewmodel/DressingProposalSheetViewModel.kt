/*
 * Drives a bottom sheet that proposes a dressing to the user and records their answer. The screen
 * calls initJob with the dressing to show, which updates the internal flow that uiState combines
 * with the current user and the remote text dictionary to build the sheet's title, description and
 * button labels. Both button handlers first record that the banner was interacted with, and only
 * then emit DressingDialogClosed. initJob should run before either handler, or they act on the
 * empty placeholder dressing.
 */
package it.bravetro.app.view.main.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.DressingRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.main.state.DressingProposalSheetUIState
import it.bravetro.app.view.settings.state.Dressing
import it.bravetro.app.view.settings.tracking.DressingTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

@HiltViewModel
class DressingProposalSheetViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    private val dressingRepository: DressingRepository,
    override val remoteConfig: RemoteConfig,
    val trackingManager: DressingTrackingHelper,
) : AComposeViewModel<DressingProposalSheetUIState, DressingProposalSheetViewModel.Event>() {

    sealed interface Event {
        data object DressingDialogClosed : Event
    }

    /**
     * Holds the placeholder empty dressing until initJob sets the real one.
     */
    private val _dressingFlow: MutableStateFlow<Dressing> = MutableStateFlow(Dressing.emptyDressing)

    private val dressingFlow: StateFlow<Dressing> = _dressingFlow.asStateFlow()

    /**
     * combine emits only after all three sources have emitted, and user results without data are
     * dropped, so the default state stays until a user is loaded.
     */
    override val uiState: StateFlow<DressingProposalSheetUIState> =
        combine(
            dressingFlow,
            userRepository.userResultFlow.mapNotNull { it.data },
            remoteTextRepository.dictionaryWrapperFlow
        ) { dressing, user, dictionaryWrapper ->
            val title: String
            val description: String
            // Birthday dressings get their own texts, and only their title is personalised.
            if (dressing is Dressing.BirthdayDressing) {
                // The literal "$name" placeholder is replaced with the user's name, or removed
                // when the name is null.
                title = dictionaryWrapper.get("mobileapp_label_dressing_popup_birthday_title").replace(
                    oldValue = "\$name",
                    newValue = user.name ?: ""
                )
                description = dictionaryWrapper.get("mobileapp_label_dressing_popup_birthday_description")
            } else {
                title = dictionaryWrapper.get("mobileapp_label_dressing_popup_title")
                description = dictionaryWrapper.get("mobileapp_label_dressing_popup_description")

            }
            DressingProposalSheetUIState(
                dressing = dressing,
                title = title,
                description = description,
                enableButtonText = dictionaryWrapper.get("mobileapp_button_dressing_popup_enable"),
                ignoreButtonText = dictionaryWrapper.get("mobileapp_button_dressing_popup_ignore")
            )
        }.stateInViewModelScopeWhileSubscribed(
            DressingProposalSheetUIState()
        )

    fun dressingSelectedJob() =
        launchCoroutine {
            setDressingInteractedSuspend()

            // first() on a StateFlow returns the current value at once, so this is the dressing
            // set by initJob.
            dressingFlow.first().let {
                trackingManager.trackAction_TapCTAAbilitaSfondo(it.name)
                dressingRepository.setSelectedDressingIdSuspend(it)
            }
            // The close event is sent only after the selection has been saved.
            propagateEvent(Event.DressingDialogClosed)
        }

    fun dressingIgnoredJob() = launchCoroutine {
        setDressingInteractedSuspend()
        propagateEvent(Event.DressingDialogClosed)
    }

    fun initJob(dressing: Dressing) {
        // Setting the value makes uiState rebuild the texts for this dressing.
        _dressingFlow.value = dressing

        trackingManager.trackAction_TapComponenteDressingInHome()
    }

    private suspend fun setDressingInteractedSuspend() {
        // With no user data this returns without recording anything, but the callers still close
        // the sheet.
        val user = userRepository.userResultFlow.first().data ?: return
        dressingRepository.setDressingBannerInteractedSuspend(dressingFlow.first(), user)
    }
}
