/*
 * Presents an untyped source as top-bar states by routing collection through ToolbarCollector.
 */
package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Toolbar state flow wrapper
 */
class ToolbarFlow(
    private val source: Flow<Any?>
) : Flow<BravetroTopBarState> {

    /**
     * Each collector re-collects the source, getting one toolbar state per source value.
     */
    override suspend fun collect(
        collector: FlowCollector<BravetroTopBarState>
    ) = source.collect(
        ToolbarCollector(collector)
    )
}
