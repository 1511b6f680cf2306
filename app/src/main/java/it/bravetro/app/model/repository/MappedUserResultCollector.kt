/*
 * Passes each user result downstream, replacing errors with a recovered result. When the session
 * has a token, an error triggers a remote fetch under the repository mutex; the fetched user is
 * merged with cached fields when needed and cached, and the cached user is the fallback. For
 * guests, the cached user replaces the error. Recovered results go through
 * manageBravetroPayRefresh and into _userResultFlow before emission.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.toBravetroResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.withLock

internal class MappedUserResultCollector(
    private val downstream: FlowCollector<Result<User>>,
    private val repository: UserRepository
) : FlowCollector<Result<User>> {
    override suspend fun emit(value: Result<User>) {
        if (value.isError && repository.sessionRepository.hasTokenSuspend()) {
            val result = repository.mutex.withLock {
                // Checked inside the lock, so concurrent errors trigger at most one successful
                // fetch and later errors reuse the stored value.
                if (repository.fetchedRemotely) {
                    repository._userResultFlow.value
                } else {
                    runCatching {
                        repository.networkProvider.performDoUserGet().await()
                    }.mapCatching { user ->
                        val mergedUser = if (user.shouldFallbackToCachedUser()) {
                            user.copyWithFallbackCachedFields(repository.getCachedUserSuspend()!!)
                        } else {
                            user
                        }
                        repository.updateCachedUserSuspend(mergedUser)
                        mergedUser
                    }.onSuccess {
                        // The flag is set only when both fetch and cache write succeed, so any
                        // failure lets a later error retry.
                        repository.fetchedRemotely = true
                    }.recoverCatching {
                        // Falls back to the cached user when the remote fetch fails
                        repository.getCachedUserSuspend()!!
                    }.toBravetroResult().let { fallbackResult ->
                        repository.manageBravetroPayRefresh(fallbackResult)
                    }.also { managedResult ->
                        repository._userResultFlow.value = managedResult
                    }
                }
            }
            downstream.emit(result)
        } else if (
            value.isError &&
            repository.isUserGuestSync()
        ) {
            val fallbackResult = runCatching {
                repository.getCachedUserSuspend()!!
            }.toBravetroResult().let { repository.manageBravetroPayRefresh(it) }
            repository._userResultFlow.value = fallbackResult
            downstream.emit(fallbackResult)
        } else {
            // Successful values, and errors with neither a token nor a guest user, pass through
            // unchanged.
            downstream.emit(value)
        }
    }
}
