/*
 * Forwards the user type of each result whose data is present.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class UserTypeFlowCollector(
    val collector : FlowCollector<Int>
) : FlowCollector<Result<User>> {

    override suspend fun emit(value: Result<User>) {
        // Null data or a null userType emits nothing; a result carrying type 3 emits 3.
        value.data?.userType?.let {
            collector.emit(it)
        }
    }

}
