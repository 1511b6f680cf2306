/*
 * Maps each upstream value to a Boolean by checking the user it carries against a fixed interval,
 * and passes the answer to a downstream collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.config.DoublePointInfo

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class IsValidIntervalCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val interval: DoublePointInfo
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val data: User? = (value as Result<User?>).data
        // A null user gives false rather than skipping the value, so each upstream value leads to
        // one downstream emit.
        val result = data?.isValidInterval(interval) ?: false
        collector.emit(result)
    }
}
