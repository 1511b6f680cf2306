/*
 * Keeps the session token in the data store and coordinates session teardown. A missing token
 * reads as an empty string, so "has token" means a non-empty stored value. Other repositories
 * register suspend callbacks, which flushSessionCacheSuspend runs under a mutex before clearing
 * web cookies on the main dispatcher. Emitting an exit event triggers that flush only for active
 * collectors of sessionExitFlow.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.view.widget.web.WebUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@Singleton
class SessionRepository @Inject constructor(
    private val dataStore: BravetroDataStore,
    @DispatcherMain private val mainDispatcher: CoroutineDispatcher,
    @DispatcherIo ioDispatcher: CoroutineDispatcher,
) {

    private val mutex = Mutex()

    /**
     * Callbacks run in insertion order on every flush; being a set, registering the same lambda
     * instance again adds nothing.
     */
    private val flushableRepositoriesCallback: MutableSet<suspend () -> Unit> = mutableSetOf()

    /**
     * With no replay and no buffer, an exit event emitted while nothing collects sessionExitFlow
     * is lost.
     */
    private val mSessionExitFlow = MutableSharedFlow<Unit>()

    // Flushes the session caches on the IO dispatcher, then clears the web cookies on the main one
    val sessionExitFlow: Flow<Unit> = mSessionExitFlow.asSharedFlow()
        .onEach { flushSessionCacheSuspend() }
        .flowOn(ioDispatcher)
        .onEach { WebUtils.clearCookies() }
        .flowOn(mainDispatcher)

    private val tokenFlow = dataStore.stringFlow("pref_session_token_string")
        .map { it ?: "" }
    val hasTokenFlow: Flow<Boolean> = tokenFlow.map { it.isNotEmpty() }

    fun addFlushCallback(callback: suspend () -> Unit) =
        flushableRepositoriesCallback.add(callback)

    suspend fun updateTokenInfoSuspend(tokenId: String) {
        dataStore.updateStringSuspend("pref_session_token_string", tokenId)

        // The timestamp is also written when the token is cleared, so it marks the last change of
        // the token value.
        val millis = DateTime.now().millis
        dataStore.updateLongSuspend("pref_session_token_timestamp", millis)
    }

    suspend fun clearTokenInfoSuspend(): Unit = updateTokenInfoSuspend("")

    suspend fun getTokenSuspend() = tokenFlow.first()

    suspend fun hasTokenSuspend() = hasTokenFlow.first()

    suspend fun propagateSessionExitEventSuspend() = mSessionExitFlow.emit(Unit)

    /**
     * The lock keeps two concurrent flushes from running the callbacks interleaved.
     */
    suspend fun flushSessionCacheSuspend() = mutex.withLock {
        flushableRepositoriesCallback.forEach { it() }

        flushWebViewCookiesSuspend()
    }

    private suspend fun flushWebViewCookiesSuspend() = withContext(mainDispatcher) {
        WebUtils.clearCookies()
    }

}
