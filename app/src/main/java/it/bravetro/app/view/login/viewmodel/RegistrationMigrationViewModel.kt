/*
 * Drives a migration screen that holds no UI state of its own and talks to the screen only through
 * one-time Redirect events. On creation, it reads the migration URL from remote config and emits a
 * WebView redirect. If that URL is absent, no event is sent. After that, the screen can either
 * validate the user or log out, and the logout emits Close only once the logout call has returned.
 * Each action runs inside launchCoroutineWithLoading.
 */
package it.bravetro.app.view.login.viewmodel

import io.reactivex.Single
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.repository.AccessRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.model.repository.managePushRegistration
import it.bravetro.app.model.repository.manageUserRefreshChainPropagation
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await

class RegistrationMigrationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val accessRepository: AccessRepository,
    private val mobilePaymentProvider: MobilePaymentProvider,
    private val networkProvider: NetworkProvider
) : AComposeViewModel<Unit, RegistrationMigrationViewModel.Redirect>() {

    init {
        // Runs during construction, so the WebView redirect is requested once per view model
        // instance without any call from the screen.
        redirectToWebviewJob()
    }

    /**
     * A constant Unit state that never changes; all screen changes come from propagated events
     * instead.
     */
    override val uiState: StateFlow<Unit> = MutableStateFlow(Unit)

    /**
     * Retrieve the migration url from remote config and propagate it as event (one time event)
     * */
    private fun redirectToWebviewJob(): Job =
        launchCoroutineWithLoading {
            // Both webView and urlMigrato are nullable. If either is null, the coroutine finishes
            // without emitting anything, and the screen gets no redirect.
            remoteConfig.get().webView?.urlMigrato?.let {
                propagateEvent(Redirect.WebView(urlInfo = it))
            }
        }

    /**
     * Validate user migration state by performing a user call
     * */
    fun performMigrationStateValidationJob(): Job =
        launchCoroutineWithLoading {
            /**
             * Single force to be true
             * */
            Single.just(true)
                /**
                 * Perform a user call for auth and user state validation
                 * */
                .manageUserRefreshChainPropagation(
                    userRepository = userRepository,
                    mobilePaymentProvider = mobilePaymentProvider,
                    networkProvider = networkProvider
                )
                .managePushRegistration()
                /**
                 * On success map to true
                 * */
                .map { true }
                .await()
        }

    /**
     * Logout user
     * */
    fun performLogoutResultJob(
        mobilePaymentAuthHelper: MobilePaymentAuthHelper?
    ): Job = launchCoroutineWithLoading {
        /**
         * Perform logout
         * */
        accessRepository.logoutSuspend(mobilePaymentAuthHelper)
        /**
         * Send close event
         * */
        propagateEvent(Redirect.Close)
    }

    /**
     * Only two outcomes are ever emitted: WebView from init and Close after logout. The validation
     * job emits no event.
     */
    sealed interface Redirect {
        /**
         * The interceptor defaults to a CloseUrlInterceptorHelper built with fixed arguments, so
         * callers need to pass only urlInfo.
         */
        data class WebView(
            val urlInfo: UrlInfo,
            val interceptor: CloseUrlInterceptorHelper = CloseUrlInterceptorHelper(
                true,
                "https://account.example/it.html",
                "https://account.example/"
            )
        ) : Redirect

        /**
         * A data object, so every Close event is the same single instance.
         */
        data object Close : Redirect
    }
}
