/*
 * Declares the closed set of user events one login screen can emit, so a `when` over them can be
 * exhaustive. Objects carry no data, while the three data classes carry one string each.
 */
package it.bravetro.app.view.login.screen

sealed interface LoginManualAction {
    data object Back : LoginManualAction
    data object ContactUs : LoginManualAction
    data object SignIn : LoginManualAction
    data object Login : LoginManualAction
    data object LogInFacebook : LoginManualAction
    data object LogInGoogle : LoginManualAction
    data class UpdateEmail(val text: String) : LoginManualAction
    data class UpdatePassword(val text: String) : LoginManualAction
    data class Recovery(val credentialPlaceholder: String) : LoginManualAction
}
