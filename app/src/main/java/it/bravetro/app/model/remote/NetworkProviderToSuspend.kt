package it.bravetro.app.model.remote

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Convert a [Single] object to its corresponding Kotlin coroutines version
 * @return The asynchronous coroutine version of this object ([Single])
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <T : Any> Single<T>.toSuspend(): T {
    // Suspends until the Single emits; an error from the Single is thrown here.
    return await()
}
