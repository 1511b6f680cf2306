package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a Flow of User by collecting the Result flow through UserDataCollector.
 */
class CardPlusRequestUserFlow(private val upstream: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserDataCollector(collector))
    }
}
