/*
 * Logs an upstream failure at debug level, then emits null in place of labels.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

object LabelsStoredErrorHandler {

    suspend fun FlowCollector<LabelsResponse?>.handleError(e: Throwable) {
        Timber.d(e)
        emit(null)
    }
}
