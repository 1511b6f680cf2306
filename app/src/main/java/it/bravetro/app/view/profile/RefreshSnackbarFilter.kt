/*
 * Wraps a Boolean flow so that collecting it yields only true values, and each collect call gets
 * its own RefreshSnackbarFilterCollector around the downstream collector.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshSnackbarFilter(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val refreshSnackbarFilterCollector = RefreshSnackbarFilterCollector<Boolean>(collector)
        flow.collect(collector = refreshSnackbarFilterCollector)
    }
}
