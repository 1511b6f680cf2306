/*
 * True whenever the stored email differs from the given one; the comparison is exact and
 * case-sensitive.
 */
package it.bravetro.app.view.login.viewmodel

suspend fun LoginManualViewModel.isNewEmail(email: String) =
    biometricRepository.getEmailSuspend() != email
