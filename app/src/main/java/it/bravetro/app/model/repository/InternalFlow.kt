/*
 * Turns a flow of fetch results into cache wrappers, with each failure resolved by
 * toCachedModelWrapper.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This is inline and reified so that T reaches toCachedModelWrapper.
 */
internal inline fun <reified T> Flow<Result<CacheRepository.CachedModelWrapper<T>>>.mapToCachedModelWrapper(
    repository: CacheRepository,
    cacheId: String,
    skipIfError: Boolean,
): Flow<CacheRepository.CachedModelWrapper<T>> = map { repository.toCachedModelWrapper(it, cacheId, skipIfError) }
