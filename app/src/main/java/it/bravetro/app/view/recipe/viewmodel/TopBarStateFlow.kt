/*
 * Cold flow that turns cook book items into top bar states: each collect subscribes to the
 * upstream anew and wraps the caller's collector in a TopBarStateCollector, so every item emits
 * one state.
 */
package it.bravetro.app.view.recipe.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.CookBookItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TopBarStateFlow(
    private val upstream: Flow<CookBookItem?>
) : Flow<BravetroTopBarState> {
    override suspend fun collect(
        collector: FlowCollector<BravetroTopBarState>
    ) {
        upstream.collect(
            collector = TopBarStateCollector(
                downstream = collector
            )
        )
    }
}
