/*
 * Maps a shop response flow to its isPac flags by collecting through a PacFlowCollector, which
 * forwards each flag.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PacFlow(private val flow: Flow<ShopResponse>): Flow<Boolean>
{
    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        flow.collect(PacFlowCollector(collector))
    }
}
