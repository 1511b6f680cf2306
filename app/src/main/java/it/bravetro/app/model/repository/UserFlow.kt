/*
 * Narrows a user-result flow to its non-null users. Each collect runs the source through a new
 * UserCollector, so results without data emit nothing.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlow(private val source: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        source.collect(UserCollector(collector))
    }
}
