/*
 * Backs a full-screen web view for the gamification section. The page to load comes from the
 * navigation route kept in the saved state and is handed to the base class through
 * initWebViewSuspend, while uiState republishes the base web view state without its top bar. The
 * screen reports each intercepted URL to urlInterceptedJob, which compares it with completion
 * prefixes from remote config and answers with a Close or OpenUnity event.
 */
package it.bravetro.app.view.svgamification.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.activitycontracts.UnityLauncherBundle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SVGamificationRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.common.web.viewmodel.AWebViewViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class GamificationWebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    remoteConfig: RemoteConfig,
    remoteTextRepository: RemoteTextRepository,
    @DispatcherMain
    dispatcherMain: CoroutineDispatcher,
    private val svGamificationRepository: SVGamificationRepository,
) : AWebViewViewModel<GamificationWebViewViewModel.Event>(
    sessionRepository = sessionRepository,
    remoteTextRepository = remoteTextRepository,
    remoteConfig = remoteConfig,
    dispatcherMain = dispatcherMain,
) {

    override val remoteConfig = remoteConfig

    /**
     * Decoded once, when the view model is created; the type map built from the route class's
     * annotations is passed so toRoute can read the route's arguments.
     */
    private val urlInfo = savedStateHandle.toRoute<BravetroGraph.GamificationWebView>(
        typeMap = BravetroGraph.GamificationWebView::class.createNavTypeMapFromAnnotations(),
    ).urlInfo

    override val remoteTextRepository = remoteTextRepository

    /**
     * Until webViewUiState emits, collectors see BravetroWebViewState.invalidState, and upstream
     * collection runs only while uiState has subscribers.
     */
    override val uiState: StateFlow<BravetroWebViewState> =
        WebViewStateMapFlow(webViewUiState)
            .stateInViewModelScopeWhileSubscribed(initialValue = BravetroWebViewState.invalidState)

    override suspend fun initWebViewSuspend(): WebSectionInfo {
        return WebSectionInfo.fromUrlInfo(urlInfo)
    }

    fun urlInterceptedJob(
        urlIntercepted: String,
    ) = launchCoroutine {

        val remoteConfig = remoteConfig.get()
        // Order matters: a URL matching both prefixes yields only Close, and a URL matching
        // neither produces no event.
        when {
            // A missing or empty prefix is skipped because startsWith with an empty prefix is true
            // for every URL; matching ignores case, so a lowercase prefix also matches an
            // uppercase URL.
            !remoteConfig.webViewUrlInterceptor?.gamificationNavigationCompletion.isNullOrEmpty() &&
                urlIntercepted.startsWith(
                prefix = remoteConfig.webViewUrlInterceptor?.gamificationNavigationCompletion.orEmpty(),
                ignoreCase = true,
            ) -> propagateEvent(event = Event.Close)
            !remoteConfig.webViewUrlInterceptor?.gamificationOpenGameCompletion.isNullOrEmpty() &&
                urlIntercepted.startsWith(
                prefix = remoteConfig.webViewUrlInterceptor?.gamificationOpenGameCompletion.orEmpty(),
                ignoreCase = true,
            ) -> {
                // The token is awaited before the event is built, so OpenUnity reaches the screen
                // only after the repository returns.
                val userSvGamificationToken =
                    svGamificationRepository.getSvGamificationTokenSuspend()
                val unityLauncherBundle = UnityLauncherBundle(
                    token = userSvGamificationToken,
                )
                val event = Event.OpenUnity(bundle = unityLauncherBundle)
                propagateEvent(event)
            }
        }
    }

    /**
     * Starts a profile refresh; nothing is returned to the caller.
     */
    fun refreshGamificationProfileJob() = launchCoroutine {
        svGamificationRepository.refreshProfileSuspend()
    }

    sealed interface Event {
        data class OpenUnity(
            val bundle: UnityLauncherBundle,
        ) : Event

        data object Close : Event
    }
}
