/*
 * Passes through upstream CachedModelWrapper values that are Success or Skip, unchanged, and drops
 * every other wrapper subtype.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.repository.CacheRepository.CachedModelWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SuccessOrSkipFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            val wrapper = value as CachedModelWrapper<*>
            if (wrapper is CachedModelWrapper.Success<*> || wrapper is CachedModelWrapper.Skip<*>)
                collector.emit(
                    value = wrapper
                )
        }
    }
}
