/*
 * Drives the home agreements dialog by loading the first available user's privacy entries and
 * turning them into agreements, using texts from the remote dictionary. The init pipeline passes
 * those agreements to initializeAgreementsList and sets the informative screen spec. uiState
 * combines agreementsUiState with a remote title and a continue button. submitConsents stores the
 * chosen consents and then emits Next.
 */
package it.bravetro.app.view.main.viewmodel

import androidx.lifecycle.viewModelScope
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.InformativeScreenSpec
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.trackings.AgreementsHomeDialogFragmentTrackingHelper
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.main.state.HomeAgreementsUIState
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class HomeAgreementsViewModel @Inject constructor(
    override val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    override val privacyRepository: PrivacyRepository
) : AAgreementsComposeViewModel<HomeAgreementsUIState, HomeAgreementsViewModel.Event>(
    trackingHelper = AgreementsHomeDialogFragmentTrackingHelper()
) {

    init {
                // Only the first non-null user is taken, so later user updates are ignored.
                // combine still re-runs the block with that same user each time the dictionary
                // emits, which rebuilds the agreements with the new texts.
                userRepository.userResultFlow
                    .map { it.data }
                    .filterNotNull()
                    .take(1)
                    .combine(remoteTextRepository.dictionaryWrapperFlow) { user, dictionary ->
                        val userPrivacy = privacyRepository.getUserPrivacySuspend(
                            user.userType,
                            user.cooperativeCode ?: "",
                            user.privacyList ?: emptyList()
                        )

                        // Transforms the user's privacy entries into a list of Agreements
                        val agreements = userPrivacy.privacyList.toAgreementsSuspend(
                            dictionary = dictionary
                        )
                        initializeAgreementsList(agreements)
                        // With no cooperative the spec is set to null rather than left as it was.
                        setInformativeScreenSpec(user.cooperative?.let {
                            InformativeScreenSpec.AgreementsRequestAfterFirstEcommerce(it)
                        })
                    }
                    .manageLoading()
                    .manageErrorBottomSheet()
                    .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    private val titleFlow: Flow<String> =
        remoteTextRepository.getLabelFlow("mobileapp_label_change_ownership_dialog_title")

    /**
     * The constructor reference receives the three latest values in this order, so the order must
     * match HomeAgreementsUIState's parameters. Until all three flows have emitted, subscribers
     * see the default state.
     */
    override val uiState: StateFlow<HomeAgreementsUIState> =
        combine(
            agreementsUiState,
            titleFlow,
            createAgreementsBottomButtonFlow("mobileapp_button_continue"),
            ::HomeAgreementsUIState
        ).stateInViewModelScopeWhileSubscribed(
            initialValue = HomeAgreementsUIState()
        )

    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String
    ) = coroutineScope {
        // Next is emitted only after the consents are stored. If storing throws, the exception
        // leaves this scope and no event is sent.
        privacyRepository.putUserConsentsSuspend(consents)
        propagateEvent(Event.Next)
    }

    sealed interface Event {
        data object Next: Event
    }

}
