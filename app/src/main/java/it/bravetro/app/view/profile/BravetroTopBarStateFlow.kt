/*
 * Collecting this cold flow collects the dictionary source through BravetroTopBarStateCollector.
 * Nothing runs until collect is called, and each dictionary yields one top-bar state.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BravetroTopBarStateFlow(
    private val source: Flow<DictionaryWrapper>,
) : Flow<BravetroTopBarState> {
    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        source.collect(BravetroTopBarStateCollector(collector))
    }
}
