package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler that logs the error and emits null for leaflet config flows.
 */
class LeafletConfigMapErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /**
     * Downstream receives null in place of the exception.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, t: Throwable) {
        Timber.d(t)
        collector.emit(null)
    }
}
