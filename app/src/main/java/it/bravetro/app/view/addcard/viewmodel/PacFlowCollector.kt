/*
 * Forwards the isPac flag of each received shop response to the wrapped collector.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse

import kotlinx.coroutines.flow.FlowCollector

internal class PacFlowCollector(private val collector: FlowCollector<Boolean>): FlowCollector<ShopResponse>
{
    override suspend fun emit(value: ShopResponse)
    {
        collector.emit(value.isPac)
    }
}
