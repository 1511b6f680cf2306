/*
 * Exposes a user-result flow as a flow of guest flags, wrapping each target collector in a fresh
 * GuestCollector.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuestFlow(
    private val flow: Flow<Result<User?>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(GuestCollector(collector))
    }
}
