package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FieldsUpdatedMapNotNullFlow(
    private val transformFlow: Flow<Result<User>>,
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        // Each collect wraps the given collector afresh and collects the upstream flow again.
        transformFlow.collect(FieldsUpdatedMapNotNullCollector(collector))
    }
}
