/*
 * Closed set of login-screen actions as stateless singleton objects, so when-expressions over them
 * can be exhaustive.
 */
package it.bravetro.app.view.login.screen

sealed interface LoginBridgeAction
{
    data object LogIn : LoginBridgeAction
    data object SignIn : LoginBridgeAction

    data object LogInFacebook : LoginBridgeAction
    data object LogInGoogle : LoginBridgeAction

    data object LogInGuest : LoginBridgeAction

    data object ContactUs : LoginBridgeAction
}
