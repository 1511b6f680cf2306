/*
 * Writes a freshly fetched remote result into the data store as a JSON string under the cache id
 * and records its download time; any other success case returns without doing anything.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager

import timber.log.Timber

internal class CacheWriteAction(
    private val repository: CacheRepository,
    private val cacheId: String,
) {
    
    suspend fun handle(
        success: CacheRepository.CachedModelWrapper.Success<*>,
    ) {
        when (success) {
            is CacheRepository.CachedModelWrapper.Success.Remote<*> -> {
                runCatching {
                    JsonMapperManager.MAPPER.writeValueAsString(success.data)
                }
                    .onSuccess {
                        repository.bravetroDataStore.updateStringSuspend(
                            cacheId,
                            it,
                        )
                    }
                    .onFailure { Timber.d(it) }

                // This runs after the serialization attempt whether it succeeded or failed, so the
                // download time moves forward even when no string was written.
                repository.updateDownloadTimeSuspend(
                    cacheId,
                    System.currentTimeMillis()
                )
            }

            else -> return
        }
    }
}
