/*
 * Cold flow: each collect wraps the collector in a new RefreshSnackbarCollector, so every upstream
 * value causes one suspend refresh-snackbar lookup.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshSnackbarFlow(
    private val source: Flow<Boolean>,
    private val viewModel: ProfileViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RefreshSnackbarCollector(collector, viewModel))
    }
}
