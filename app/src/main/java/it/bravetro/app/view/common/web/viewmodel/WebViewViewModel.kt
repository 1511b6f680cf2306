/*
 * Drives a web view screen from navigation route arguments. It decodes the WebView destination
 * from saved state, picks the URL to show and hands the resulting section info to the base view
 * model. It then exposes the base view model's web view state as a StateFlow. A companion helper
 * builds internal redirect URIs that carry a target link.
 */
package it.bravetro.app.view.common.web.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.createNavTypeMapFromAnnotations
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

class WebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    @DispatcherMain dispatcherMain: CoroutineDispatcher,
) : AWebViewViewModel<Unit>(
        sessionRepository,
        remoteTextRepository,
        remoteConfig,
        dispatcherMain,
    ) {
    // Route arguments decoded with the custom nav types declared on the destination
    private val args: BravetroGraph.WebView = savedStateHandle.toRoute<BravetroGraph.WebView>(
        BravetroGraph.WebView::class.createNavTypeMapFromAnnotations() + emptyMap(),
    )
    val interceptor: IUrlInterceptorHelper? = args.interceptorHelper
    /**
     * When both are set, target is used over link. An empty string still counts as absent in
     * initWebViewSuspend.
     */
    private val target: String? = args.target ?: args.link

    private val webSectionInfo: WebSectionInfo? = args.webSectionInfo

    override suspend fun initWebViewSuspend(): WebSectionInfo {
        // A non-empty target opens as a modal page. Otherwise the preset section info is required,
        // and the !! throws if the route supplied neither.
        return if (!target.isNullOrEmpty()) {
            WebSectionInfo(url = target, isModal = true)
        } else {
            webSectionInfo!!
        }
    }

    /**
     * Starts from invalidState until the base view model's webViewUiState emits.
     */
    override val uiState: StateFlow<BravetroWebViewState> =
        webViewUiState.stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroWebViewState.invalidState,
        )

    companion object {
        private const val ARG_LINK = "link"

        fun getAuthUri(targetUrl: String): Uri =
            "internal://redirect/bravetro_url".toUri()
                .buildUpon()
                .appendQueryParameter(ARG_LINK, targetUrl)
                .build()
    }
}
