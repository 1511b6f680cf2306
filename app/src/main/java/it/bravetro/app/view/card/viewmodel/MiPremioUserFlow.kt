package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same wrapping as CardPlusRequestUserFlow, but via UserDataCollector, which drops results without
 * data.
 */
class MiPremioUserFlow(private val upstream: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserDataCollector(collector))
    }
}
