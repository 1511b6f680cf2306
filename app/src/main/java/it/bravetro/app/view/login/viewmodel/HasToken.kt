/*
 * Suspends on the biometric repository's token check and returns its result unchanged.
 */
package it.bravetro.app.view.login.viewmodel

suspend fun LoginManualViewModel.hasToken() = biometricRepository.hasTokenWrapperSuspend()
