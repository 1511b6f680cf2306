/*
 * Drives the screen shown after a registration email link is opened: it reads a confirmation code,
 * an address and the updateGccMail flag from the navigation route and sends one email PUT. Its
 * uiState waits for that PUT on each remote dictionary emission and builds either a failure state
 * or a success state, which may include refresh campaign texts. Activation can be tracked from
 * both the state builder and an init-time collector of the user flow, and a shared AtomicBoolean
 * keeps that to one report. The redirect jobs read the current uiState type and, on success, the
 * session token to pick the next event.
 */
package it.bravetro.app.view.registration.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.constants.C
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.registration.tracking.RegistrationResultTrackingHelper
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Implements IRefreshRedirectHelper by forwarding every call and its flow to the injected
 * RefreshRedirectHelper.
 */
@HiltViewModel
class RegistrationEmailConfirmedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    private val accessRepository: AccessRepository,
    private val sessionRepository: SessionRepository
) : AComposeViewModel<OperationResultScreenUIState, RegistrationEmailConfirmedViewModel.Event>(),
    IRefreshRedirectHelper {

    /**
     * toRoute decodes the typed EmailConfirmed destination from the saved state, so the arguments
     * survive process recreation.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.RegistrationGraph.EmailConfirmed>()
    /**
     * Missing route arguments become empty strings, and the PUT is still sent with them.
     */
    private val confirmationCode = args.cce ?: ""
    private val email = args.da ?: ""
    /**
     * Passed unchanged to the PUT, with no default applied.
     */
    private val updateGccMail = args.updateGccMail

    /**
     * Built here rather than injected; both the state builder and the init collector report
     * through this one instance.
     */
    val trackingHelper = RegistrationResultTrackingHelper()
    val refreshTrackingHelper = RefreshCampaignTrackingHelper()

    /**
     * Shared by the state builder and the init collector, so whichever calls compareAndSet first
     * sends the OK event and the other skips it.
     */
    private val profileActivatedTracked = AtomicBoolean(false)

    // This PUT confirms the email once per screen; every mapped dictionary emission reuses its result.
    private val emailPutResult = viewModelScope.async(start = CoroutineStart.LAZY) {
        // runCatching turns a thrown error into a failed Result, so await hands it to the failure
        // branch below instead of throwing out of the mapping.
        runCatching {
            userRepository.performEmailPut(email, confirmationCode, updateGccMail)
        }
    }

    /**
     * The first emission waits for the PUT, because LAZY only starts the call at the first await.
     */
    override val uiState: StateFlow<OperationResultScreenUIState> =
        remoteTextRepository.dictionaryWrapperFlow.mapLoading { dictionaryWrapper ->
            emailPutResult.await().onFailure {
                // Unlike the OK event, this is not guarded by the flag, so it fires again each
                // time the dictionary emits after a failed PUT.
                trackingHelper.stateProfileActivatedKO()
                // The labeled return leaves the mapping lambda from inside onFailure, so none of
                // the success steps run.
                return@mapLoading OperationResultScreenUIState(
                    title = dictionaryWrapper.get("mobileapp_label_registration_failed_title"),
                    description = dictionaryWrapper.get("mobileapp_label_registration_failed_description"),
                    buttonLabel = dictionaryWrapper.get("mobileapp_label_registration_failed_first_button"),
                    secondaryButtonLabel = dictionaryWrapper.get("mobileapp_label_registration_failed_second_button"),
                    type = OperationResultScreenUIState.TYPE.FAILURE,
                    topImageUrl = remoteImagesRepository.getImageUrlSuspend("iconaErroreGenerico"),
                )
            }

            val user = userRepository.getUserSync()
            // When the user is null, takeIf is never evaluated, so the flag stays false and the
            // init collector can still send the OK event later.
            user?.takeIf { profileActivatedTracked.compareAndSet(false, true) }
                ?.let(trackingHelper::stateProfileActivatedOK)

            val isRefreshEnabled = refreshCampaignRepository.isRefreshCampaignEnabledSuspend()
            // With no stored user this is false, so the refresh campaign links are never shown.
            val isTypUser = user?.let { it.dematerializedCard || it.fidelityCard != null } ?: false
            // Both conditions are required. For example, with the campaign enabled and a user
            // holding only a fidelityCard, isTypUser is true and the refresh section is shown.
            val showRefresh = isRefreshEnabled && isTypUser
            // The privacy URL is only fetched when the refresh section is shown. Otherwise it
            // stays empty.
            val refreshPrivacyUrl = if (showRefresh) {
                refreshCampaignRepository.getUserRegisteringRefreshPrivacyUrlSuspend(
                    user?.cooperativeCode ?: "CND"
                )
            } else ""

            // A bimodal user with a dematerialized card gets the light card description, and any
            // other or null user gets the default one. When shown, the second refresh link has its
            // $privacyUrl placeholder replaced by the fetched URL.
            return@mapLoading OperationResultScreenUIState(
                title = dictionaryWrapper.get("mobileapp_label_profile_success_title"),
                description = dictionaryWrapper.get(
                    key = if (
                        user?.userType == C.USER_TYPE_BIMODAL &&
                        user.dematerializedCard
                    ) "mobileapp_label_profile_success_description_light_card"
                    else "mobileapp_label_profile_success_description"
                ),
                refreshLabel = dictionaryWrapper.get(if (showRefresh) dictionaryWrapper.get(
                    "mobileapp_label_refresh_card_request_activation_label"
                ) else null),
                refreshFirstLink = dictionaryWrapper.get(if (showRefresh) dictionaryWrapper.get(
                    "mobileapp_label_refresh_typ_first_link"
                ) else null),
                refreshSecondLink = dictionaryWrapper.get(if (showRefresh) dictionaryWrapper.get(
                    "mobileapp_label_refresh_typ_second_link"
                ).replace("\$privacyUrl",  refreshPrivacyUrl)  else null),
                buttonLabel = dictionaryWrapper.get("mobileapp_button_continue_navigation"),
                type = OperationResultScreenUIState.TYPE.SUCCESS,
                topImageUrl = remoteImagesRepository.getImageUrlSuspend("iconaRegistrazioneCompletata")
            )
        }.stateInViewModelScopeWhileSubscribed(OperationResultScreenUIState())

    /**
     * Tracks activation for the first non-guest user that arrives, and then stops collecting
     * because of take(1).
     */
    init {
        // Results whose data is null are dropped and guests are skipped. After the first
        // registered user, take(1) completes the flow.
        userRepository.userResultFlow
            .mapNotNull {
                it.data
            }
            .filterNot{
                it.isGuest
            }
            .take(1)
            .onEach {
                // The flag may already be set by the state builder, and in that case nothing is
                // tracked here.
                if (profileActivatedTracked.compareAndSet(false, true)) trackingHelper.stateProfileActivatedOK(it)
            }
            .filterOnlySuccess()
            .launchIn(viewModelScope)
    }

    /**
     * Exposed directly, so the screen observes the same redirect state that the helper updates.
     */
    override val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?> = refreshRedirectHelper.redirectFlow

    /**
     * Navigation outcomes emitted through propagateEvent, from which the screen chooses its
     * destination.
     */
    sealed interface Event {
        data object RedirectToLogin : Event

        data object RedirectToMain : Event

        /** Redirect all'assistenza. */
        data object RedirectToContactUs : Event
    }

    /** In caso di successo prosegue, altrimenti rimanda all'assistenza. */
    fun redirectToNextJob() = launchCoroutineWithLoading {
        // first() on a StateFlow returns its current value at once. If the mapping has not
        // finished yet, the decision uses the initial OperationResultScreenUIState().
        propagateEvent(
            when(uiState.first().type){
                // Any type other than SUCCESS, including whatever the initial state carries, sends
                // the user to contact us.
                OperationResultScreenUIState.TYPE.SUCCESS -> redirectToNextSafe()
                else -> Event.RedirectToContactUs
            }
        )
    }

    /** Prosegue con lo stesso redirect sia in caso di successo che di errore. */
    fun redirectBackJob() = launchCoroutineWithLoading {
        propagateEvent(
            when(uiState.first().type) {
                // Both branches are handled the same way, because redirectToNextSafe itself picks
                // login or main.
                OperationResultScreenUIState.TYPE.SUCCESS -> redirectToNextSafe()
                else -> redirectToNextSafe()
            }
        )
    }

    /**
     * The state type is checked again here, so callers may reach this from any branch. A
     * non-success state always leads to login.
     */
    private suspend fun redirectToNextSafe() = if(uiState.first().type == OperationResultScreenUIState.TYPE.SUCCESS) {
        // A success with a stored token goes to main; a success without a token goes to login.
        if(sessionRepository.hasTokenSuspend()) {
            // The previous-registration flag is set only on the path to main, which requires a
            // session token.
            accessRepository.setPrevRegistrationPerformedFlagSuspend(true)
            Event.RedirectToMain
        } else
            Event.RedirectToLogin
    } else Event.RedirectToLogin

    /**
     * The webview redirect is delegated to the shared helper, whose redirectFlow this view model
     * exposes.
     */
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean): Job = launchCoroutine {
        // The returned Job lets the caller observe or cancel the redirect work.
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
    }

    override fun consumeRedirect() {
        // Forwarded so that the pending redirect is cleared in the same helper whose flow the
        // screen reads.
        refreshRedirectHelper.consumeRedirect()
    }
}
