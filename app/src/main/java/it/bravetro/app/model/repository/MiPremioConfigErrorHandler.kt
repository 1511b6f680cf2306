/*
 * Recovers a flow of MiPremioConfigResponse from any error by logging it and emitting null
 * instead.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class MiPremioConfigErrorHandler {
    suspend operator fun FlowCollector<MiPremioConfigResponse?>.invoke(e: Throwable) {
        Timber.d(e)
        emit(null)
    }
}
