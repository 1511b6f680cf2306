package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class UserTypeCollector(private val unsafeFlow: FlowCollector<Int?>) :
    FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        // Results without data still emit null rather than being dropped.
        unsafeFlow.emit(value.data?.userType)
    }
}
