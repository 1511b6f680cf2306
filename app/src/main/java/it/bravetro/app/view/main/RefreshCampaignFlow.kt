/*
 * Turns a boolean stream into optional refresh-campaign home items, with one output for each
 * input.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignFlow(
    val flow: Flow<Boolean>
) : Flow<HomeSpam.RefreshCampaign?> {

    /**
     * Each collection builds its own collector around the downstream one.
     */
    override suspend fun collect(collector: FlowCollector<HomeSpam.RefreshCampaign?>) {
        flow.collect(
            RefreshCampaignFlowCollector(
                collector
            )
        )
    }

}
