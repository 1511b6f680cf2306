package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the data of each result, skipping results without data. */
public class UserResultDataCollector(
    private val collector: FlowCollector<User>,
) : FlowCollector<Result<User>> {

    override suspend fun emit(value: Result<User>) {
        val data = value.data
        // Results whose data is null are dropped, so nothing is emitted downstream for them.
        if (data != null) {
            collector.emit(data)
        }
    }
}
