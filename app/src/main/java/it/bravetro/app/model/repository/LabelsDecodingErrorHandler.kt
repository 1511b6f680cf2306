/*
 * Logs a labels decoding failure and emits a null LabelsResponse to the collector instead of
 * rethrowing.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LabelsDecodingErrorHandler {
    suspend fun invoke(collector: FlowCollector<LabelsResponse?>, e: Throwable) {
        Timber.d(e)
        collector.emit(null)
    }
}
