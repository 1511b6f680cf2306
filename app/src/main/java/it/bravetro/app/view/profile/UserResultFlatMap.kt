package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Instances of this class emit into the collector all values of the view model's user result flow.
 */
internal class UserResultFlatMap(private val model: ProfileViewModel) :
    suspend (FlowCollector<Result<User>>, Boolean) -> Unit {

    /**
     * The Boolean is ignored. emitAll suspends for as long as the user result flow keeps emitting.
     */
    override suspend fun invoke(collector: FlowCollector<Result<User>>, value: Boolean) {
        collector.emitAll(model.userResultFlow)
    }
}
