package it.bravetro.app.model.repository.interfaces

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * An IFlushableRepository is a repository capable of flushing its data cache.
 */
interface IFlushableRepository {

    /**
     * Flush function that clears the whole repository.
     * This function must be overridden.
     */
    val flush: suspend () -> Unit

    /**
     * @suppress
     *
     * Function that transform the current [Flow<T>] based on the last [Result<User>]
     * emitted by [userResultFlow]: while that result is an error, `null` is emitted.
     *
     * @param userResultFlow the source flow to combine
     * @param transform the mapper function.
     *
     *
     * @see User
     * @see Result
     *
     */
    @Deprecated("Could be done better. I don't think this is still needed since we've migrated to mono activity pattern")
    fun <T, R> Flow<T>.manageSessionFlow(
        userResultFlow: Flow<Result<User?>>,
        transform: suspend (value: T) -> R
    ): Flow<R?> =
        combine(userResultFlow) { value, result ->
            if (result.isError) {
                // While the latest user result is an error, transform is never called. combine
                // re-emits on every emission of either flow, so each new value emits null until a
                // non-error result arrives, and nothing emits before both flows have emitted.
                null
            } else {
                // Map the current value accordingly
                transform(value)
            }
        }
}
