/*
 * Awaits the deferred new-email check, which can run before this call, then passes its result with
 * the credentials to loginSuspend.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.Deferred

suspend fun LoginManualViewModel.redirect(email: String, isNewEmail: Deferred<Boolean>, password: String) =
    loginSuspend(email = email, isNewEmail = isNewEmail.await(), password = password)
