/*
 * Collects upstream through the filter collector, so downstream collectors receive only true
 * values and never see false ones.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BravetroPayLandingViewModelFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BravetroPayLandingViewModelFilterCollector(collector))
    }
}
