/*
 * Unwraps each upstream CachedModelWrapper.Success and emits its data, which may itself be null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SuccessDataMappedFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { wrapper ->
            collector.emit(
                value = (wrapper as CachedModelWrapper.Success<*>).data
            )
        }
    }
}
