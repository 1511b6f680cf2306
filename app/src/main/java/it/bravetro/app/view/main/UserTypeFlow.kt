/*
 * Extracts the integer user type from each result wrapper and yields a stream of integers.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTypeFlow(
    val flow: Flow<Result<User>>
) : Flow<Int> {

    /**
     * The collector skips results that have no data or no type, so there may be fewer emissions
     * than upstream.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            UserTypeFlowCollector(
                collector
            )
        )
    }

}
