/*
 * Forwards the User inside each Result downstream; a Result whose data is null produces no
 * emission.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class UserDataFlowCollector(
    private val collector: FlowCollector<User>
) : FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        value.data?.let { user -> collector.emit(user) }
    }
}
