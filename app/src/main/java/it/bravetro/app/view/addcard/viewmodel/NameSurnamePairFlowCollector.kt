/*
 * Turns each user result into a name and surname pair and forwards it, so missing data, name or
 * surname becomes an empty string.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

internal class NameSurnamePairFlowCollector(private val collector: FlowCollector<Pair<String, String>>): FlowCollector<Result<User>>
{
    override suspend fun emit(value: Result<User>)
    {
        val underlying = (value.data?.name ?: "") to (value.data?.surname ?: "")
        collector.emit(underlying)
    }
}
