/*
 * Filters a flow of snackbar-state lists so collectors never see an empty list.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.GamificationSnackbarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GamificationSnackbarsNotEmptyFlow(
    private val flow: Flow<List<GamificationSnackbarState>>
) : Flow<List<GamificationSnackbarState>> {

    override suspend fun collect(collector: FlowCollector<List<GamificationSnackbarState>>) {
        // Filtering happens inline in the upstream coroutine, so no buffering or extra coroutine
        // is added.
        flow.collect(GamificationSnackbarsNotEmptyCollector(collector))
    }
}
