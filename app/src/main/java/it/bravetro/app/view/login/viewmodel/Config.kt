/*
 * Suspends until the remote config's get call returns, then passes that value back unchanged.
 */
package it.bravetro.app.view.login.viewmodel

suspend fun LoginManualViewModel.config() = remoteConfig.get()
