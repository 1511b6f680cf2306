/*
 * Maps true to the refresh-campaign item and false to null.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignFlowCollector(
    val collector: FlowCollector<HomeSpam.RefreshCampaign?>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False still emits null instead of being dropped, so every input produces exactly one
        // output.
        val spamElt =  if (
            value == true
        ) {
            HomeSpam.RefreshCampaign
        } else null
        collector.emit(spamElt)
    }

}
