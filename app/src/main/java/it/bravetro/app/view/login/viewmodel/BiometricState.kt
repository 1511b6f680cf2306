/*
 * Returns the biometric repository's canAuthenticate result directly as the view model's biometric
 * state.
 */
package it.bravetro.app.view.login.viewmodel

fun LoginManualViewModel.biometricState() = biometricRepository.canAuthenticate()
