/*
 * Builds a landing screen for an environmental missions initiative and turns its button into
 * navigation events. The screen state is derived from the remote label dictionary and remote
 * config. A tap sends guests to the guest flow. A signed-in user who has not consented gets
 * ConsentDeniedException thrown inside the loading coroutine, and manageErrorBottomSheetSuspend
 * maps it to a consent sheet tagged REQ_CODE_CONSENT_DENIED. Both acceptConsentsJob and a tap by a
 * consented user end by building the webview event in getWebviewEvent.
 */
package it.bravetro.app.view.sustainability.viewmodel

import androidx.compose.runtime.Stable
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroBottomSheetCommonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.AworldRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import it.bravetro.app.view.sustainability.state.AworldHomeUIState
import it.bravetro.app.view.sustainability.tracking.AworldTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class AworldHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val aworldRepository: AworldRepository,
) : AComposeViewModel<AworldHomeUIState, AworldHomeViewModel.Event>() {

    val trackingHelper = AworldTrackingHelper()

    init {
        // Runs once per view model instance, so the page view is tracked when the screen's view
        // model is created.
        trackingHelper.trackStatePaginaInformativaMissioniPerLAmbiente()
    }

    @Stable
    sealed interface Event {
        @Stable
        data class RedirectToWebview(
            val urlInfo: UrlInfo,
            val interceptor: CloseUrlInterceptorHelper,
        ) : Event

        @Stable
        data object RedirectToGuest : Event
    }

    /**
     * The state is rebuilt whenever the dictionary or the config emits, but only after both have
     * emitted once. Until then subscribers see the empty initial state. A missing sustainability,
     * initiatives, aworld entry or logo URL gives an empty image URL.
     */
    override val uiState: StateFlow<AworldHomeUIState> = combine(
        remoteTextRepository.dictionaryWrapperFlow,
        remoteConfig.flow
    ) { text, model ->
        AworldHomeUIState(
            topBarState = BravetroTopBarState(
                title = text["mobileapp_label_aworld_support_the_future_title"]
            ),
            imageUrl = model.sustainability?.initiatives?.aworld
                ?.landingLogoUrl.orEmpty(),
            text = text["mobileapp_label_aworld_2023_initiative_environment_missions_description"],
            button = ButtonState(label = text["mobileapp_button_sustainability_goto_initiative"])
        )
    }.stateInViewModelScopeWhileSubscribed(initialValue = AworldHomeUIState())

    /**
     * The webview event is built and propagated only when accepting consent succeeds, and a false
     * result propagates nothing. The tracked URL is null when the URL info has none, because
     * fromBravetroApp is applied only to a non-null URL.
     */
    fun acceptConsentsJob() = launchCoroutineWithLoading {
        val success = aworldRepository.acceptConsentSuspend()
        if (success) {
            val webviewEvent = getWebviewEvent()
            trackingHelper.trackActionTapSuCtContinua(
                url = webviewEvent.urlInfo.url?.fromBravetroApp()
            )
            propagateEvent(webviewEvent)
        }
    }

    override suspend fun manageErrorBottomSheetSuspend(error: Throwable): BravetroBottomSheetCommonState {
        // Labels are loaded before branching, so both the consent sheet and the superclass
        // fallback need the dictionary call to complete.
        val text = remoteTextRepository.getLabelDictionarySuspend()
        return when (error) {
            // Missing consent: show the legal information sheet asking the user to continue
            is ConsentDeniedException -> {
                // If no user data is available, an empty cooperative code is passed to
                // getCooperativeLabel.
                val user = userRepository.getUserResultSuspend().data
                BravetroBottomSheetCommonState(
                    title = text["mobileapp_label_aworld_legal_informative_title"],
                    description = text.getCooperativeLabel(
                        key = "mobileapp_label_aworld_legal_informative_description",
                        cooperativeCode = user?.cooperativeCode.orEmpty(),
                    ),
                    primaryButtonLabel = text["mobileapp_button_continue"],
                    reqCode = REQ_CODE_CONSENT_DENIED,
                )
            }

            else -> super.manageErrorBottomSheetSuspend(error)
        }
    }

    /**
     * Private, so only this class can throw it, and only this class's override recognises it.
     */
    private class ConsentDeniedException : RuntimeException("ConsentDeniedException")

    fun onButtonClickedJob() = launchCoroutineWithLoading {
        val user = userRepository.getUserResultSuspend().data!!

        /**
         * The guest check comes first, so guests are never asked for consent.
         */
        if (user.isGuest) {
            trackingHelper.trackActionTapSuCtaVaiAllIniziativa()
            return@launchCoroutineWithLoading propagateEvent(
                Event.RedirectToGuest
            )
        }
        val consented = aworldRepository.hasConsentSuspend()
        /**
         * Every branch tracks the same tap action before its outcome. Throwing here ends the
         * coroutine before any webview event is built.
         */
        if (consented.not()) {
            trackingHelper.trackActionTapSuCtaVaiAllIniziativa()
            trackingHelper.trackStateMissioniPerLAmbienteInformativaPrivacy()
            throw ConsentDeniedException()
        }

        trackingHelper.trackActionTapSuCtaVaiAllIniziativa()
        propagateEvent(getWebviewEvent())
    }

    /**
     * Fetches the URL info and the interceptor config concurrently. Inside coroutineScope, a
     * failure in either async cancels the other and is rethrown to the caller. The interceptor
     * matches exactly against the configured completion value, or an empty one when the config
     * lacks it.
     */
    private suspend fun getWebviewEvent(): Event.RedirectToWebview = coroutineScope {
        val urlInfo = async { aworldRepository.getWebviewUrlInfoSuspend() }
        val interceptor = async {
            remoteConfig.get()
                .webViewUrlInterceptor
                ?.aWorldNavigationCompletion
                .orEmpty()
                .let { CloseUrlInterceptorHelper(matchExactly = true, it) }
        }
        Event.RedirectToWebview(
            urlInfo = urlInfo.await(),
            interceptor = interceptor.await(),
        )
    }

    companion object {
        /**
         * Tags the consent sheet so that its result can be told apart from other bottom sheets.
         */
        const val REQ_CODE_CONSENT_DENIED = 999
    }
}
