/*
 * Exposes the current user's welcome page as a flow and posts a skip request for a page id. User
 * updates are reduced to userId changes, then mapped per userId to null for guests or a fetched
 * page, with any failure turned into null, all on the injected IO dispatcher.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.welcomepage.WelcomePage
import it.bravetro.app.model.remote.data.welcomepage.WelcomePagePostRequest
import it.bravetro.app.utils.memoizedMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.await

@Singleton
class WelcomePageRepository @Inject constructor(
    private val userRepository: UserRepository,
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val networkProvider: NetworkProvider,
) {

    // Emits null for guest users or when loading the welcome page fails
    val welcomePageFlow = userRepository.userFlow
        .distinctUntilChanged { old, new -> old.userId == new.userId }
        .memoizedMap(
            usingKey = { user: User -> user.userId },
            transform = { user ->
                if (user.isGuest) {
                    null
                } else {
                    performWelcomePageGetSuspend()
                }
            },
        )
        .catch {
            // catch covers any upstream exception, including network errors; after emitting null
            // the flow completes.
            emit(null)
        }
        .flowOn(dispatcher)

    private suspend fun performWelcomePageGetSuspend(): WelcomePage? {
        // await suspends until the Rx call finishes and rethrows its error, which reaches the
        // catch in welcomePageFlow.
        return networkProvider.performWelcomePageGet().await().welcomePage
    }

    suspend fun performWelcomePageSkipPostSuspend(id: String) {
        // Nothing is caught here, so a failed post propagates to the caller.
        networkProvider.performWelcomePagePost(WelcomePagePostRequest(id)).await()
    }
}
