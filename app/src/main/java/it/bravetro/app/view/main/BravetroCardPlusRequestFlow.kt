/*
 * Wraps a user stream so that each user is checked for the card-plus request item, using the home
 * view model's access repository.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.main.modelview.HomeSpam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BravetroCardPlusRequestFlow(
    val flow: Flow<User>,
    val model: HomeViewModel
) : Flow<HomeSpam.BravetroCardPlusRequest?> {

    /**
     * The same model goes to every new collector, so all collections share its repository flag.
     */
    override suspend fun collect(collector: FlowCollector<HomeSpam.BravetroCardPlusRequest?>) {
        flow.collect(
            BravetroCardPlusRequestFlowCollector(
                collector,
                model
            )
        )
    }

}
