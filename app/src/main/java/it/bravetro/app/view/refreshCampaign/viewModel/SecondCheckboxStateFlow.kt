/*
 * Turns a nullable checkbox-state flow into a non-null one by collecting it through a
 * SecondCheckboxStateCollector, which replaces null with a stored default.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondCheckboxStateFlow(
    private val upstream: Flow<CheckboxState?>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : Flow<CheckboxState> {

    override suspend fun collect(flowcollector: FlowCollector<CheckboxState>) {
        upstream.collect(SecondCheckboxStateCollector<CheckboxState?>(flowcollector, viewModel))
    }
}
