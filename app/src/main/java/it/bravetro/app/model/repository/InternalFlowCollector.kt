package it.bravetro.app.model.repository

// A failed fetch falls back to the cached data, otherwise to a skip or error wrapper
internal suspend inline fun <reified T> CacheRepository.toCachedModelWrapper(
    result: Result<CacheRepository.CachedModelWrapper<T>>,
    cacheId: String,
    skipIfError: Boolean,
): CacheRepository.CachedModelWrapper<T> = result.getOrElse { exception ->
    bravetroDataStore.getJsonObjectSuspend<T>(cacheId)?.let { fromDataStore(it, cacheId) }
        ?: if (skipIfError)
            // Reached only when the fetch failed and nothing is cached under cacheId. Successful
            // results pass through unchanged.
            CacheRepository.CachedModelWrapper.Skip(cacheId)
        else
            CacheRepository.CachedModelWrapper.Error(cacheId, exception)
}
