/*
 * Narrows a Result<User> flow to a User flow through UserResultDataCollector, so downstream sees
 * only results that carry non-null data.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserResultDataFlow(internal val flow: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(UserResultDataCollector(collector))
    }
}
