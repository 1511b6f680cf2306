/*
 * Flushes the email through the view model's biometric repository, then returns the same response
 * object it was built with.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.GenericResponse

private class EmailFlushStep(
    private val model: ProfileChangeEmailComposeViewModel,
    private val response: GenericResponse,
) {
    suspend fun run(): GenericResponse {
        model.biometricRepository.flushEmailSuspend()
        return response
    }
}
