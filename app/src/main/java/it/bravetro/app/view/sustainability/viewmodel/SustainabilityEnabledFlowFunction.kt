/*
 * Assembles the enabled home state from the top bar state, the header and the page list, in that
 * argument order.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState

// Adapts the Enabled constructor to a suspend function
internal object SustainabilityEnabledFlowFunction {
    /**
     * As an object with operator invoke, it is called like a plain function:
     * SustainabilityEnabledFlowFunction(state, header, list).
     */
    suspend operator fun invoke(
        state: BravetroTopBarState,
        header: SustainabilityHomeUIState.Enabled.Header,
        list: List<SustainabilityHomeUIState.Enabled.Page>
    ): SustainabilityHomeUIState.Enabled {
        return SustainabilityHomeUIState.Enabled(state, header, list)
    }
}
