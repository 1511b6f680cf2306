package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow

// Creates the array holding one value per combined flow
class InternalFetchSuspendArrayFactory(
    private val flows: Array<out Flow<*>>,
) : () -> Array<CacheRepository.CachedModelWrapper<*>?> {
    /**
     * Every slot starts null, one per flow, until that flow emits.
     */
    override fun invoke(): Array<CacheRepository.CachedModelWrapper<*>?> = arrayOfNulls(flows.size)
}
