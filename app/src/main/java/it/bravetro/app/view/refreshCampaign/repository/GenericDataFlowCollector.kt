/*
 * Unwraps each Result and forwards only its non-null data downstream; results without data are
 * silently dropped.
 */
package it.bravetro.app.view.refreshCampaign.repository

import it.bravetro.app.model.remote.data.Result
import kotlinx.coroutines.flow.FlowCollector

class GenericDataFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        value.data?.let { t -> collector.emit(t) }
    }
}
