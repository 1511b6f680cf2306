/*
 * Biometric login redirects; the single case, Manual, is also a LoginRedirect.
 */
package it.bravetro.app.view.login.abstracts

sealed interface LoginBiometricRedirect : LoginRedirect {

    data object Manual : LoginBiometricRedirect
}
