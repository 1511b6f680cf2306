/*
 * Re-emits only the upstream values that are CachedModelWrapper.Success, unchanged; every other
 * value, including null, is silently dropped.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SuccessDataIsInstanceFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { wrapper ->
            if (wrapper is CachedModelWrapper.Success<*>)
                collector.emit(wrapper)
        }
    }
}
