/*
 * Forwards the data of each Result<User> downstream and skips results whose data is null, so the
 * collector receives only users.
 */
package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class UserResultDataCollector(internal val collector: FlowCollector<User>) : FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        value.data?.also { collector.emit(it) } ?: Unit
    }
}
