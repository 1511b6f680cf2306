/*
 * Reads the email and ccp from the navigation route and builds the password-change URL with them
 * as query parameters. It then loads the user and checks for a session token, and emits exactly
 * one Redirect per view model instance. The uiState never changes, so all output goes through that
 * single event.
 */
package it.bravetro.app.view.passwordrecovery.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PasswordRecoveryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
) : AComposeViewModel<Unit, PasswordRecoveryViewModel.Redirect>() {

    companion object {

        /**
         * These are the query parameter names in the built URL and match the route fields that are
         * read below.
         */
        const val ARG_EMAIL = "email"
        const val ARG_CCP = "ccp"
    }

    private val args: BravetroGraph.ProfileGraph.PasswordRecovery
    private val email: String?
    private val ccp: String?

    init {
        // Decodes the typed route from the saved state; either field may be null.
        args = savedStateHandle.toRoute<BravetroGraph.ProfileGraph.PasswordRecovery>()
        this.email = args.email
        this.ccp = args.ccp
    }

    override val uiState: StateFlow<Unit> = MutableStateFlow(Unit)

    init {
        launchCoroutineWithLoading {
            val url = "https://account.example/cambia-password".toUri().buildUpon()
                .appendQueryParameter(ARG_EMAIL, email)
                .appendQueryParameter(ARG_CCP, ccp)
                .build()
                .toString()
                .takeIf { it.isNotEmpty() }!!

            // A successful user load plus a token counts as logged in. If the loaded email differs
            // from the route email, for example logged in as a@x with a link for b@x, the result
            // is Main. If the emails match, it is Native with the URL. Without a login it is
            // WebView. A null user email with a non-null route email also yields Main.
            val userResult = userRepository.getUserResultSuspend()
            propagateEvent(
                if (userResult.isSuccess && sessionRepository.hasTokenSuspend())
                    if (userResult.data?.email != email)
                        Redirect.Main
                    else
                        Redirect.Native(url.toUri())
                else
                    Redirect.WebView(UrlInfo(url, true))
            )
        }
    }

    /**
     * Closed set of outcomes that the destination maps to navigation.
     */
    sealed interface Redirect {

        data class Native(val uriToPropagate: Uri) : Redirect
        data class WebView(
            val urlInfo: UrlInfo,
            val interceptor: CloseUrlInterceptorHelper = CloseUrlInterceptorHelper(true, "https://account.example/"),
        ) : Redirect
        data object Main : Redirect
    }
}
