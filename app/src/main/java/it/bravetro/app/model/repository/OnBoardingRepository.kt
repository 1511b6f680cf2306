/*
 * Caches the onboarding tutorial list fetched from the network and tracks the last splash startup
 * time in the data store. The tutorial getter runs on the IO dispatcher under a mutex, returning
 * the cached list or fetching and caching it. Flush clears that cache. The startup methods share
 * one long key.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.remote.data.onboarding.OnBoardingTutorial
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OnBoardingRepository @Inject constructor(
    @DispatcherIo private val dispatcher: CoroutineDispatcher,
    private val dataStore: BravetroDataStore,
    private val networkProvider: NetworkProvider
) : IFlushableRepository {

    /**
     * Resetting to null makes the next getOnBoardingTutorialSuspend call fetch again.
     */
    override val flush: suspend () -> Unit = {
        _responseFlow.value = null
    }

    private val mutex = Mutex()

    private val _responseFlow: MutableStateFlow<List<OnBoardingTutorial>?> = MutableStateFlow(null)
    private val responseFlow = _responseFlow.asStateFlow()

    // Not sure it's still needed
    @Deprecated("Could be done better. I don't think this is still needed since we've migrated to mono activity pattern")
    override fun <T, R> Flow<T>.manageSessionFlow(
        userFlow: Flow<Result<User?>>,
        block: suspend (value: T) -> R
    ): Flow<R?> {
        // Emits whenever either flow emits: null while the latest user result is an error,
        // otherwise block applied to the latest value.
        return combine(userFlow) { value, result -> if (result.isError) null else block(value) }
    }

    suspend fun getOnBoardingTutorialSuspend(): List<OnBoardingTutorial> = withContext(dispatcher) {
        // Holding the lock across the fetch makes concurrent callers wait, then reuse the cached
        // list instead of fetching twice.
        mutex.withLock {
            responseFlow.first()?.let {
                return@withContext it
            }

            val response = networkProvider
                .performOnBoardingTutorialGet()
                .await()

            // A null or empty list throws here, so nothing is cached; errors from await also
            // propagate.
            return@withContext response.onBoardingTutorial?.takeIf { it.isNotEmpty() }!!
                .also {
                    // replaces currently cached value
                    _responseFlow.value = it
                }
        }
    }

    /**
     * True only when a non-empty list is cached or fetched; any thrown failure gives false.
     */
    suspend fun isTutorialAvailableSuspend() = kotlin.runCatching {
        getOnBoardingTutorialSuspend()
    }.isSuccess

    suspend fun isFirstSplashStartupSuspend(): Boolean {
        // if it is equal to zero, it means it 1st time ever that the app has been launched
        return getLastSplashStartupSuspend() == 0L
    }

    /**
     * A missing key reads as 0, so first startup stays true until setLastSplashStartupSuspend
     * runs.
     */
    suspend fun getLastSplashStartupSuspend(): Long =
        dataStore.getLongSuspend("pref_last_access_timestamp") ?: 0L


    suspend fun setLastSplashStartupSuspend() {
        dataStore.updateLongSuspend("pref_last_access_timestamp", System.currentTimeMillis())
    }
}
