/*
 * Maps a flow of nullable strings to top bar states by collecting the source through
 * ToTopBarStateCollector each time it is collected.
 */
package it.bravetro.app.view.favoriteProducts

import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToTopBarStateFlow(
    private val flow: Flow<String?>,
) : Flow<BravetroTopBarState> {
    override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        flow.collect(ToTopBarStateCollector(collector))
    }
}
