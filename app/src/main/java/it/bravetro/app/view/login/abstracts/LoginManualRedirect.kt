/*
 * Redirects for manual login. Only RecoveryCredentials carries data, a UrlInfo and a
 * CloseUrlInterceptorHelper; the other three are singletons, and all four are typed as
 * LoginRedirect.
 */
package it.bravetro.app.view.login.abstracts

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper

sealed interface LoginManualRedirect : LoginRedirect {

    data class RecoveryCredentials(val urlInfo: UrlInfo, val interceptor: CloseUrlInterceptorHelper) : LoginRedirect

    data object UserToBeValidated : LoginRedirect

    data object ResetPassword : LoginRedirect

    data object BiometricRequest : LoginRedirect
}
