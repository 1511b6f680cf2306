/*
 * Stores a network-fetched dressing response as JSON under cacheId and stamps the current time as
 * its download time; responses served from the cache are left untouched.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.remote.data.DressingGet
import timber.log.Timber

internal suspend fun CacheRepository.storeDressing(
    cacheId: String,
    success: CacheRepository.CachedModelWrapper.Success<DressingGet.Response>,
) {
    if (success is CacheRepository.CachedModelWrapper.Success.Remote) {
        runCatching { JsonMapperManager.MAPPER.writeValueAsString(success.data) }
            .onSuccess { str -> bravetroDataStore.updateStringSuspend(cacheId, str) }
            .onFailure { error -> Timber.d(error) }

        // This runs even when serialization failed, so the download time advances without a new
        // stored string.
        updateDownloadTimeSuspend(cacheId, System.currentTimeMillis())
    }
}
