/*
 * Turns a flow of users into a flow of booleans, one for each user, through
 * IsUserMissingCardCollector.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsUserMissingCardFlow(internal val flow: Flow<User>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsUserMissingCardCollector(collector))
    }
}
