package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

// Emits the data of a successful wrapper, null for any other wrapper
class FilterSuccessDataOrNullCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<CacheRepository.CachedModelWrapper<*>?> {
    /**
     * A null wrapper and any non-Success wrapper both emit null, so collectors cannot tell them
     * apart.
     */
    override suspend fun emit(value: CacheRepository.CachedModelWrapper<*>?) {
        collector.emit((value as? CacheRepository.CachedModelWrapper.Success<*>)?.data)
    }
}
