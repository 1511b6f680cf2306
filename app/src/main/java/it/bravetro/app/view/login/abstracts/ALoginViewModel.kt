/*
 * Shared login view-model logic that turns credential-recovery requests and login outcomes into
 * LoginRedirect events. Recovery runs inside launchCoroutineWithLoading, picks the remote-config
 * URL and close interceptor for the email or password placeholder, tracks the click, then emits a
 * RecoveryCredentials redirect. Subclasses map a logged-in User or a failure to the next redirect.
 */
package it.bravetro.app.view.login.abstracts

import it.bravetro.app.commons.extensions.isUserTemporaryBlockedException
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.AdjustTrackingHelper
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.fromBravetroApp
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper
import kotlinx.coroutines.Job

abstract class ALoginViewModel<T : Any> : AComposeViewModel<T, LoginRedirect>() {

    /**
     * Password recovery reached from the too-many-attempts state; passing true lets tracking
     * record that origin.
     */
    fun recoveryPasswordFromTooManyAttemptsJob(): Job {
        return recoveryCredentialsJob(
            credentialPlaceholder = CREDENTIAL_RECOVERY_LABEL_PASSWORD_PLACEHOLDER,
            fromTooManyAttempts = true
        )
    }

    fun recoveryCredentialsJob(credentialPlaceholder: String, fromTooManyAttempts: Boolean = false): Job {
        return launchCoroutineWithLoading {
            // Any placeholder other than the two companion constants throws, and a missing webView
            // config or URL fails at the !! here.
            val (urlInfo, urlInterceptor) = when (credentialPlaceholder) {
                CREDENTIAL_RECOVERY_LABEL_EMAIL_PLACEHOLDER -> {
                    val emailUrlInfo = remoteConfig.get().webView?.urlRecMail!!
                    TrackingManager.AUTH.trackAction_LinkRecoveryEmailLogin(emailUrlInfo.url.fromBravetroApp())
                    emailUrlInfo to CloseUrlInterceptorHelper(false, "https://my.shop.example/login")
                }

                CREDENTIAL_RECOVERY_LABEL_PASSWORD_PLACEHOLDER -> {
                    val passwordUrlInfo = remoteConfig.get().webView?.urlRecPwd!!
                    TrackingManager.AUTH.trackAction_LinkRecoveryPswLogin(
                        passwordUrlInfo.url.fromBravetroApp(),
                        fromTooManyAttempts
                    )
                    passwordUrlInfo to CloseUrlInterceptorHelper(true, "https://my.shop.example/")
                }

                else -> throw RuntimeException("Invalid placeholder: $credentialPlaceholder")
            }
            propagateEvent(LoginManualRedirect.RecoveryCredentials(urlInfo, urlInterceptor))
        }
    }

    protected fun getAfterLoginSuccess(user: User): LoginRedirect {
        // Checks run in order, so a user with no store gets the warning even if also migrating;
        // only the Main path tracks an Adjust login.
        return if (user.hasNoStore())
            LoginRedirect.NoShopWarning
        else if (user.isMigration)
            LoginRedirect.Migration
        else {
            AdjustTrackingHelper.trackLogin()
            LoginRedirect.Main
        }
    }

    protected fun getAfterLoginFailure(error: Throwable): LoginRedirect? {
        // Null means no special redirect; only a temporary-block error maps to TooManyAttempts.
        return if (error.isUserTemporaryBlockedException()) LoginRedirect.TooManyAttempts else null
    }

    companion object {
        /**
         * The escaped dollar keeps "$email" as literal text, not a string template.
         */
        private const val CREDENTIAL_RECOVERY_LABEL_EMAIL_PLACEHOLDER = "\$email"
        private const val CREDENTIAL_RECOVERY_LABEL_PASSWORD_PLACEHOLDER = "\$password"
    }
}
