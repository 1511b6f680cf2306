/*
 * Defines every user intent the biometric login screen can raise; each case is a stateless
 * singleton.
 */
package it.bravetro.app.view.login.screen

sealed interface LoginBiometricAction {

    data object Back : LoginBiometricAction

    data object ContactUs : LoginBiometricAction

    data object EnterCredentials : LoginBiometricAction

    data object LoginBiometric : LoginBiometricAction

    data object SignIn : LoginBiometricAction
}
