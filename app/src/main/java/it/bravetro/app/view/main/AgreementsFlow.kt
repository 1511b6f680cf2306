/*
 * Turns a stream of possibly missing users into a stream of optional agreements home items, with
 * one output for each input user.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AgreementsFlow(
    val flow: Flow<User?>
) : Flow<HomeSpam.Agreements?> {

    /**
     * Each collect call wraps the downstream collector and collects the upstream flow through that
     * wrapper.
     */
    override suspend fun collect(collector: FlowCollector<HomeSpam.Agreements?>) {
        flow.collect(
            AgreementsFlowCollector(
                collector
            )
        )
    }

}
