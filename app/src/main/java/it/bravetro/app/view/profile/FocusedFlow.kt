/*
 * Collecting this flow collects the interaction source through FocusInteractionCollector, which
 * emits true, false or null for each interaction.
 */
package it.bravetro.app.view.profile

import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FocusedFlow(
    private val source: Flow<Interaction>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(FocusInteractionCollector(collector))
    }
}
