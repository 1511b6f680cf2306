/*
 * Sealed root for login outcomes; the five cases here are singletons that carry no data.
 */
package it.bravetro.app.view.login.abstracts

sealed interface LoginRedirect {

    data object Migration : LoginRedirect

    data object NoShopWarning : LoginRedirect

    data object TooManyAttempts : LoginRedirect

    data object Invalid : LoginRedirect

    data object Main : LoginRedirect
}
