package it.bravetro.app.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Replaces the current [Flow][kotlinx.coroutines.flow.Flow] with one that calls the provided [transform] function to map the
 * original one, storing the result in a cache where the [usingKey] function associates each emitted value
 * with a "memoization key".
 *
 * Before applying the transformation, the cache is checked: if it contains a value for a given key, that value
 * is directly emitted without transforming it.
 *
 * This is very suited to transform objects using heavy methods in such a way that is very easy to keep
 * them memoized as well.
 *
 * Also, without explicit checks this method allows you to avoid wasting operations
 * if internally it uses, as an example, [flatMapMerge][kotlinx.coroutines.flow.flatMapMerge]: that operator could
 * start multiple transformation operations for the same value while it is already being processed, in contrast this
 * one allows you to reuse the already computed value thanks to memoization.
 *
 * @param T the type of the input flow.
 * @param K the type of the keys used by the memoization map.
 * @param R the type of the output flow.
 * @param usingKey function that gets a key for a value emitted by the original flow: each value with its same key
 * will not be processed by [transform] but taken from the [cacheFlow] if present
 * (since it is assumed to be already calculated before).
 * @param transform the map function, performed by the returned [Flow][kotlinx.coroutines.flow.Flow] as long as needed a value
 * is not yet available in the [cacheFlow].
 * @param cacheFlow the storage where the values are memoized. It is defined as a separate parameter so that
 * a custom storage can be used if needed (instead of the standard [MutableStateFlow]).
 */
fun <T, K, R> Flow<T>.memoizedMap(
    cacheFlow: MutableStateFlow<Map<K, R>> = MutableStateFlow(emptyMap()),
    usingKey: suspend (T) -> K,
    transform: suspend (T) -> R
): Flow<R> {
    // Combining with the cache means every cache change runs this block again on the latest input.
    // A miss is therefore answered by that later run, not by this one.
    return combine(cacheFlow.asStateFlow()) { input, map ->

        val key = usingKey(input)

        if(map.containsKey(key)) {
            // containsKey, not a null check, decides a hit here, so the stored value is looked up
            // only once the key is known to be present.
            return@combine MemoizedMapOutput.Value(map.getValue(key))
        }

        else {

            do {
                val current = cacheFlow.value
                val transformed = transform(input)
            }
            // The transform runs again on every failed attempt. The retry builds on the latest
            // map, so entries another collector added in between are kept, not overwritten.
            while(! cacheFlow.compareAndSet(current, current + (key to transformed)))

            // This marker is filtered out below. The real value comes out when the cache update
            // makes combine run again with the same input, which then finds the key.
            return@combine MemoizedMapOutput.RefreshingCache
        }
    }
        .filterIsInstance<MemoizedMapOutput.Value<R>>()
        .map { it.value }
}

/**
 * Replaces the current [Flow][kotlinx.coroutines.flow.Flow] with one that calls the provided [transform] function to map the
 * original one, storing the result in a cache where each emitted value is its own "memoization key".
 *
 * Before applying the transformation, the cache is checked: if it contains a value for a given key, that value
 * is directly emitted without transforming it.
 *
 * This is very suited to transform objects using heavy methods in such a way that is very easy to keep
 * them memoized as well.
 *
 * Also, without explicit checks this method allows you to avoid wasting operations
 * if internally it uses, as an example, [flatMapMerge][kotlinx.coroutines.flow.flatMapMerge]: that operator could
 * start multiple transformation operations for the same value while it is already being processed, in contrast this
 * one allows you to reuse the already computed value thanks to memoization.
 *
 * @param T the type of the input flow and of the theoretical keys of the memoization map.
 * @param R the type of the output flow.
 * @param transform the map function, performed by the returned [Flow][kotlinx.coroutines.flow.Flow] as long as needed a value
 * is not yet available in the [cacheFlow].
 * @param cacheFlow the storage where the values are memoized. It is defined as a separate parameter so that
 * a custom storage can be used if needed (instead of the standard [MutableStateFlow]).
 */
fun <T, R> Flow<T>.memoizedMap(
    cacheFlow: MutableStateFlow<Map<T, R>> = MutableStateFlow(emptyMap()),
    transform: suspend (T) -> R
) =
    memoizedMap(
        cacheFlow = cacheFlow,
        usingKey = { it },  // equality is reused
        transform = transform
    )

/**
 * The same as [memoizedMap] but is backed up by a
 * [LRILimitedMap], a cache with a size limit.
 *
 * See its documentation for interesting details!
 */
fun <T, K, R : Any> Flow<T>.limitedMemoizedMap(
    limit: Int,
    usingKey: suspend (T) -> K,
    transform: suspend (T) -> R
): Flow<R> {

    // Each call gets its own cache. Unlike memoizedMap, no cache can be passed in to share between
    // flows.
    val cacheFlow = MutableStateFlow(LRILimitedMap<K, R>(limit.toUInt()))

    return combine(cacheFlow.asStateFlow()) { input, map ->

        val key = usingKey(input)
        val output = map[key]

        // A null lookup counts as a miss here, so a transform that returns null is run again each
        // time.
        if(output != null) {
            return@combine MemoizedMapOutput.Value(output)
        }

        else {

            do {
                val current = cacheFlow.value
                // The transform runs outside compareAndSet, so a slow transform widens the window
                // in which another update can force a retry.
                val transformed = transform(input)
            }
            while(
                    ! cacheFlow.compareAndSet(
                        expect = current,
                        update = current.limitedPut(key, transformed)
                    )
            )

            return@combine MemoizedMapOutput.RefreshingCache
        }
    }
        .filterIsInstance<MemoizedMapOutput.Value<R>>()
        .map { it.value }
}

/**
 * The same as [memoizedMap] but is backed up by a
 * [LRILimitedMap], a cache with a size limit.
 *
 * See its documentation for interesting details!
 */
fun <T, R : Any> Flow<T>.limitedMemoizedMap(
    limit: Int,
    transform: suspend (T) -> R
) = limitedMemoizedMap(
    limit = limit,
    usingKey = { it }, // equality is reused
    transform = transform
)
