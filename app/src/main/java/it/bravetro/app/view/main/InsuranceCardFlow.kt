package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that forwards only the insurance widget card from HomeWidgetInfo.
 */
class InsuranceCardFlow(private val flow: Flow<Any?>) :
    Flow<NewECommerce.HomeWidgetInfo.Card?> {
    override suspend fun collect(collector: FlowCollector<NewECommerce.HomeWidgetInfo.Card?>) {
        // Every call collects the upstream again, and this class keeps no state between
        // collections.
        flow.collect(InsuranceCardCollector(collector))
    }
}
