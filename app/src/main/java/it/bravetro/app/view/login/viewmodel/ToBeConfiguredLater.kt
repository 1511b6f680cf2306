/*
 * Suspends on the biometric repository's configure-later query and returns its result unchanged.
 */
package it.bravetro.app.view.login.viewmodel

suspend fun LoginManualViewModel.toBeConfiguredLater() = biometricRepository.toBeConfiguredLaterSuspend()
