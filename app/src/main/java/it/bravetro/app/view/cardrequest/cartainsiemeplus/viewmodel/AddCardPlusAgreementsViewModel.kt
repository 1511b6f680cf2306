/*
 * ViewModel for the agreements step of the card plus request. It waits for the first available
 * user, loads that user's privacy consents, turns them into agreement items using the text
 * dictionary, and combines them with remote labels into one UI state. Submitting emits a
 * TryAssociateCard event carrying the consents. tryAssociateCardJob then sends the card request
 * and, on success, saves any changed consents before emitting Success.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CardPrivacy
import it.bravetro.app.model.repository.PrivacyRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.agreements.viewmodel.AAgreementsComposeViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.bundle.CardPlusRequestBundle
import it.bravetro.app.view.cardrequest.cartainsiemeplus.state.AddCardPlusAgreementsState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusStep5AgreementsFragmentTrackingHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import timber.log.Timber
import javax.inject.Inject

@Suppress("LongParameterList")
@HiltViewModel
class AddCardPlusAgreementsViewModel
@Inject
constructor(
    override val remoteConfig: RemoteConfig,
    override val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val privacyRepository: PrivacyRepository,
) : AAgreementsComposeViewModel<AddCardPlusAgreementsState, AddCardPlusAgreementsViewModel.Redirection>(trackingHelper = AddCardPlusStep5AgreementsFragmentTrackingHelper()) {

    // Events sent through propagateEvent; TryAssociateCard carries exactly the consents passed to
    // submitConsents.
    sealed interface Redirection {
        data class TryAssociateCard(val consents: List<CardPrivacy>) : Redirection

        data object Success : Redirection
    }

    override val uiState: StateFlow<AddCardPlusAgreementsState>

    private val topBarFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_screen_privacy_title")
        .map { BravetroTopBarState(it) }

    // Each label emission has its "$terms_url" placeholder replaced by the privacy PDF address
    // returned by getPrivacyPdfSuspend for the current remote config.
    private val disclaimerLabelFlow = remoteTextRepository
        .getLabelFlow("mobileapp_label_terms_conditions_title")
        .map { it.replace("\$terms_url", userRepository.getPrivacyPdfSuspend(remoteConfig.get())) }
        .stateInViewModelScopeWhileSubscribed("")

    init {
        // Every emission of the note label updates the bottom label, and the flow stays collected
        // for the whole ViewModel scope.
        remoteTextRepository
            .getLabelFlow("mobileapp_label_agreements_note")
            .map { setAgreementsBottomLabel(it) }
            .launchIn(viewModelScope)

        // Fetches privacy consents list from user and apply initialization
        userRepository
            .userResultFlow
            .map { it.data }
            .filterNotNull()
            .take(1)
            .combine(remoteTextRepository.dictionaryWrapperFlow) { user, dictionaryWrapper ->
                privacyRepository
                    .getUserPrivacySuspend(user.userType, user.cooperativeCode, user.privacyList)
                    .privacyList
                    .toAgreementsSuspend(dictionaryWrapper)
                    .let { initializeAgreementsList(it) }
            }
            .manageLoading()
            .manageErrorBottomSheet()
            .filterOnlySuccess()
            .launchIn(viewModelScope)

        // combine emits only after all four flows have produced a value, so the default
        // AddCardPlusAgreementsState is exposed until then. The disclaimer label replaces whatever
        // disclaimerLabel the agreements state held.
        uiState = combine(
            agreementsUiState,
            topBarFlow,
            createAgreementsBottomButtonFlow("mobileapp_button_send_request"),
            disclaimerLabelFlow,
        ) { agreementsUiState, topBarState, bottomButtonState, disclaimerLabelFlow ->
            AddCardPlusAgreementsState(
                topBarState = topBarState,
                topImageResId = R.drawable.icona_consensi,
                primaryButtonState = bottomButtonState,
                agreementsUIState = agreementsUiState.copy(disclaimerLabel = disclaimerLabelFlow),
            )
        }
            .manageErrorBottomSheet()
            .stateInViewModelScopeWhileSubscribed(AddCardPlusAgreementsState())
    }

    // Only the consents are forwarded; contactChannels and disclaimerLabel play no part in this
    // step.
    override suspend fun submitConsents(
        consents: List<CardPrivacy>,
        contactChannels: List<CardPrivacy>?,
        disclaimerLabel: String,
    ) {
        coroutineScope {
            propagateEvent(Redirection.TryAssociateCard(consents))
        }
    }

    // If performAddCardPlusRequestSuspend throws, onSuccess is skipped and getOrThrow rethrows the
    // error into launchCoroutineWithLoading. Because updateUserPrivacySuspend catches its own
    // failures, Success is still emitted when only the consent update fails.
    fun tryAssociateCardJob(
        privacyList: List<CardPrivacy>,
        requestBundle: CardPlusRequestBundle,
    ) = launchCoroutineWithLoading {
        runCatching {
            userRepository.performAddCardPlusRequestSuspend(requestBundle)
        }.onSuccess {
            /*
             * Apply the same consents inserted before (used to populate the list) to the user's profile only
             * if the list has changed.
             */
            updateUserPrivacySuspend(privacyList)
            propagateEvent(Redirection.Success)
        }.getOrThrow()
    }

    // Failures here, including the !! on missing user data, are logged and swallowed, so they
    // never undo a successful card request.
    private suspend fun updateUserPrivacySuspend(privacyList: List<CardPrivacy>) {
        runCatching {
            val user = userRepository.getUserResultSuspend().data!!
            // Compares consents as an id-to-consent map
            val savedConsents = user.privacyList?.toBooleanMap()
            val inputConsents = privacyList.toBooleanMap()
            // With saved {a=true, b=false} and input {a=true, b=true}, the maps differ and the
            // update is sent. A null saved list never equals the input map, so the update is
            // always sent in that case.
            if (savedConsents != inputConsents) {
                userRepository.updatePrivacyConsentsSuspend(privacyList)
            }
        }.onFailure {
            Timber.w(it, "Filtered exception.")
        }
    }

    // A null hasConsent counts as false. If two items share an id, the later one wins.
    private fun List<CardPrivacy>.toBooleanMap() = associate { it.id to (it.hasConsent == true) }
}
