/*
 * Turns a flow of user results into a flow of Booleans saying whether each user fits the given
 * interval.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.DoublePointInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class IsValidIntervalFlow(
    private val flow: Flow<@JvmSuppressWildcards Result<User?>>,
    private val interval: DoublePointInfo
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing upstream runs until collect is called, and each call collects the source flow
        // again.
        flow.collect(IsValidIntervalCollector(collector, interval))
    }
}
