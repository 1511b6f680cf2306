package it.bravetro.app.view.card.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same wrapping as MapNotNullFlow2, but via MapNotNullCollector3, which drops results without
 * data.
 */
class MapNotNullFlow3(private val unsafeTransform: Flow<Result<User>>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        unsafeTransform.collect(MapNotNullCollector3(collector))
    }
}
