package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.LeafletConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Error handler that logs the error and emits null for leaflet config flows.
 */
class LeafletConfigErrorHandler : suspend (FlowCollector<LeafletConfigResponse?>, Throwable) -> Unit {

    /**
     * Logging at debug level and emitting null ends the flow with a missing config instead of
     * rethrowing.
     */
    override suspend fun invoke(collector: FlowCollector<LeafletConfigResponse?>, t: Throwable) {
        Timber.d(t)
        collector.emit(null)
    }
}
