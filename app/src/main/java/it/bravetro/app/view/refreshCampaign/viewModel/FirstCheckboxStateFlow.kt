/*
 * Adapts a nullable checkbox-state flow into a non-null one by collecting it through a
 * FirstCheckboxStateCollector, which swaps null values for a stored default.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstCheckboxStateFlow(
    private val upstream: Flow<CheckboxState?>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : Flow<CheckboxState> {

    override suspend fun collect(flowcollector: FlowCollector<CheckboxState>) {
        upstream.collect(FirstCheckboxStateCollector<CheckboxState?>(flowcollector, viewModel))
    }
}
