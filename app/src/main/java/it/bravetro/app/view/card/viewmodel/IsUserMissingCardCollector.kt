/*
 * For each emitted User, forwards true when its userCard is null and false otherwise.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class IsUserMissingCardCollector(internal val collector: FlowCollector<Boolean>) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(value.userCard == null)
    }
}
