/*
 * Keeps a per-user session token in a BehaviorSubject, backed by Shared Preferences under a key
 * built from the userId in the stored user JSON. On construction it loads the stored token into
 * the subject. Reads prefer a non-empty subject value and otherwise fall back to preferences.
 * Writes update the subject first, then preferences when a user is found, and flush writes an
 * empty token.
 */
package it.bravetro.app.model.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class DigitalTicketingTokenRepository @Inject constructor(
    private val dataStore: BravetroDataStore,
    @ApplicationScope applicationScope: CoroutineScope,
) : IFlushableRepository {

    /**
     * Clearing writes an empty token, so hasTokenObservable emits false and the current user's
     * stored value is overwritten.
     */
    override val flush: suspend () -> Unit = { updateTokenInfoSync("") }

    /**
     * Starts empty, so subscribers get false until the stored token is loaded.
     */
    private val digitalTicketingDesksTokenSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault("")

    init {
        applicationScope.launch {
            //the token get updated
            runCatching {
                // Any failure is swallowed and the subject keeps its previous value.
                digitalTicketingDesksTokenSubject.onNext(getTokenSync())
            }
        }
    }

    fun hasTokenObservable(): Observable<Boolean> =
        digitalTicketingDesksTokenSubject.map { it.isNotEmpty() }.hide()

    suspend fun getTokenSync(): String = when {
        // An empty value counts as no token and falls through to the preference lookup.
        !digitalTicketingDesksTokenSubject.value.isNullOrEmpty() -> digitalTicketingDesksTokenSubject.value!!
        else -> getUserSync()?.userId?.let { userId ->
            // we retrieve the token on the Shared Preference based on the current userId
            KeyPreferences.prefs.getString("pref_dtd_session_token_string_for_user_%s".format(userId)).get()
        } ?: run {
            Timber.d("DigitalTicketingDesksRepository.updateTokenInfoSync :: userId not retrieved")
            ""
        }
    }

    suspend fun hasTokenSync(): Boolean = getTokenSync().isNotEmpty()

    /**
     * The subject is updated before the user lookup, so observers see the new token even when
     * nothing can be persisted.
     */
    suspend fun updateTokenInfoSync(tokenId: String) {
        // put the sessionToken inside a stream
        digitalTicketingDesksTokenSubject.onNext(tokenId)

        // if the user is retrieved, store the token in Shared Preferences based on it.
        getUserSync()?.userId?.let { userId ->
            KeyPreferences.prefs.getString("pref_dtd_session_token_string_for_user_%s".format(userId))
                .set(tokenId)
        } ?: run {
            Timber.d("DigitalTicketingDesksRepository.updateTokenInfoSync :: userId not retrieved")
        }
    }

    // reads the stored user JSON; any parsing error yields null
    private suspend fun getUserSync(): User? = dataStore.stringFlow("user")
        .map { json ->
            json?.let { JsonMapperManager.MAPPER.readValue(it, User::class.java) }
        }
        .catch {
            Timber.d(it)
            // A failed read becomes null, so callers log "userId not retrieved".
            emit(null)
        }.first()
}
