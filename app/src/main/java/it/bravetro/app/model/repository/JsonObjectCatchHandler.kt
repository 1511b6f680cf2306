/*
 * Handles an upstream failure by logging it at debug level and emitting null in place of a user.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

@Suppress("FunctionName")
class JsonObjectCatchHandler {

    suspend operator fun invoke(collector: FlowCollector<User?>, e: Throwable) {
        Timber.d(e)
        collector.emit(null)
    }
}
