/*
 * Turns a flow of Result<User> into a flow of User. Each collect wraps the downstream collector so
 * that results without data are dropped.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This [Flow] exposes the [User]
 */
class UserDataFlow(private val flow: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(UserDataFlowCollector(collector))
    }
}
