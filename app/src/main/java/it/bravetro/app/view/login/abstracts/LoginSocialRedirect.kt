/*
 * Holds the data a social login passes on: Association carries the provider, email, user name and
 * token, and Registration carries the token, email, name and surname.
 */
package it.bravetro.app.view.login.abstracts

sealed interface LoginSocialRedirect : LoginRedirect {
    data class Association(
        val socialProvider: String,
        val email: String,
        val userName: String,
        val socialToken: String
    ) : LoginRedirect

    data class Registration(
        val socialToken: String,
        val email: String,
        val userName: String,
        val userSurname: String
    ) : LoginRedirect
}
