/*
 * Logs the error and emits null to the collector in place of a decoded value.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class JsonDecodingErrorHandler {
    suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        Timber.d(e)
        collector.emit(null)
    }
}
