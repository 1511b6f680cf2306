/*
 * Presents the source as a flow of nullable user types, emitting exactly one value per source
 * result through UserTypeCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserTypeFlow(private val source: Flow<Result<User>>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(UserTypeCollector(collector))
    }
}
