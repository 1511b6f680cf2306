/*
 * Wraps an RxJava Single with a read-through cache. On subscription it first tries
 * CacheProvider.loadSync. The source Single runs only if that load throws, and its result is saved
 * before being emitted. When Flags.LEAFLET_CACHE_DISABLED is set, the source is returned
 * unchanged, so the cache is neither read nor written.
 */
@file:JvmName("CacheHelperKt")

package it.bravetro.app.model.local.helper

import io.reactivex.Single

import it.bravetro.app.constants.Flags
import it.bravetro.app.model.local.CacheProvider

// Serves the cached value if present, otherwise subscribes to the source and caches its result.
inline fun <reified T : Any> Single<T>.manageCaching(cacheProvider: CacheProvider, category: String, key: String, ttl: Long): Single<T> {
    if (Flags.LEAFLET_CACHE_DISABLED) return this
    return Single.create<T> { emitter ->
        try {
            // The reified T supplies the class to loadSync. Any exception thrown here is passed on
            // as an error and handled by onErrorResumeNext below.
            val result = cacheProvider.loadSync(category, key, ttl, T::class.java)
            if (!emitter.isDisposed) emitter.onSuccess(result)
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }.onErrorResumeNext {
        flatMap { response ->
            cacheProvider.save(category, key, response).toSingle { response }
        }
    }
}
