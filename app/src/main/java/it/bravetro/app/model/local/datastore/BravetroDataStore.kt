/*
 * Wraps a Preferences DataStore behind string-named keys. For each stored type it offers a Flow
 * that maps every preferences snapshot to that key's value, a suspend getter that takes the flow's
 * first value, and update and remove calls. All writes and removals go through the two private
 * helpers, each running one dataStore.edit transaction. JSON objects are serialized with
 * JsonMapperManager.MAPPER, optionally passed through aesUtils, and kept as ordinary string
 * entries, so they share the string read, write and remove path. A key that is absent reads as
 * null.
 */
package it.bravetro.app.model.local.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.doublePreferencesKey as doubleKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.utils.AESUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class BravetroDataStore @Inject constructor(
    val aesUtils: AESUtils,
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Each typed flow emits again whenever any preference changes, not only this key, and yields
     * null while the key is missing.
     */
    fun intFlow(key: String): Flow<Int?> = dataStore.data.map { preferences -> preferences[intKey(key)] }

    fun doubleFlow(key: String): Flow<Double?> = dataStore.data.map { preferences -> preferences[doubleKey(key)] }

    fun stringFlow(key: String): Flow<String?> = dataStore.data.map { preferences -> preferences[stringKey(key)] }

    fun booleanFlow(key: String): Flow<Boolean?> = dataStore.data.map { preferences -> preferences[booleanKey(key)] }

    fun floatFlow(key: String): Flow<Float?> = dataStore.data.map { preferences -> preferences[floatKey(key)] }

    fun longFlow(key: String): Flow<Long?> = dataStore.data.map { preferences -> preferences[longKey(key)] }

    fun stringSetFlow(key: String): Flow<Set<String>?> =
        dataStore.data.map { preferences -> preferences[stringSetKey(key)] }

    /**
     * Inline with reified T so T::class.java is available to the mapper; because a public inline
     * body can only reach public members, aesUtils is not private.
     */
    inline fun <reified T> jsonObjectFlow(key: String, encrypted: Boolean = false): Flow<T?> = stringFlow(key)
        .map {
            it?.let {
                if (encrypted) {
                    JsonMapperManager.MAPPER.readValue(aesUtils.decryptUnsafe(it), T::class.java)
                } else {
                    JsonMapperManager.MAPPER.readValue(it, T::class.java)
                }
            }
        }
        // a value that cannot be decrypted or parsed is logged and read as null
        .catch {
            // catch only sees errors from upstream, and once it runs the upstream is finished, so
            // after this null the flow completes and later changes to the key are not observed.
            Timber.d(it)
            emit(null)
        }

    /**
     * first() suspends until DataStore produces its current snapshot and then stops collecting,
     * giving a one-shot read.
     */
    suspend fun getIntSuspend(key: String): Int? = intFlow(key).first()

    suspend fun getDoubleSuspend(key: String): Double? = doubleFlow(key).first()

    suspend fun getStringSuspend(key: String): String? = stringFlow(key).first()

    suspend fun getBooleanSuspend(key: String): Boolean? = booleanFlow(key).first()

    suspend fun getFloatSuspend(key: String): Float? = floatFlow(key).first()

    suspend fun getLongSuspend(key: String): Long? = longFlow(key).first()

    suspend fun getStringSetSuspend(key: String): Set<String>? = stringSetFlow(key).first()

    /**
     * encrypted is not passed, so this reads the stored string with jsonObjectFlow's default of
     * false.
     */
    suspend inline fun <reified T> getJsonObjectSuspend(key: String): T? = jsonObjectFlow<T>(key).first()

    suspend fun updateIntSuspend(key: String, value: Int) = updateSuspend(intKey(key), value)

    suspend fun updateDoubleSuspend(key: String, value: Double) = updateSuspend(doubleKey(key), value)

    suspend fun updateStringSuspend(key: String, value: String) = updateSuspend(stringKey(key), value)

    suspend fun updateBooleanSuspend(key: String, value: Boolean) = updateSuspend(booleanKey(key), value)

    suspend fun updateFloatSuspend(key: String, value: Float) = updateSuspend(floatKey(key), value)

    suspend fun updateLongSuspend(key: String, value: Long) = updateSuspend(longKey(key), value)

    suspend fun updateStringSetSuspend(key: String, value: Set<String>) = updateSuspend(stringSetKey(key), value)

    suspend inline fun <T> updateJsonObjectSuspend(
        key: String,
        value: T,
        encrypted: Boolean = false
    ) {
        // Serialization and encryption run inside runCatching; if either throws, nothing is
        // written and any earlier value under the key stays as it was.
        runCatching {
            if (encrypted) {
                aesUtils.encryptUnsafe(JsonMapperManager.MAPPER.writeValueAsString(value))
            } else {
                JsonMapperManager.MAPPER.writeValueAsString(value)
            }
        }
            .onSuccess { updateStringSuspend(key, it) }
            .onFailure { Timber.d(it) }
    }

    suspend fun removeIntSuspend(key: String) = removeSuspend(intKey(key))

    suspend fun removeDoubleSuspend(key: String) = removeSuspend(doubleKey(key))

    suspend fun removeStringSuspend(key: String) = removeSuspend(stringKey(key))

    suspend fun removeBooleanSuspend(key: String) = removeSuspend(booleanKey(key))

    suspend fun removeFloatSuspend(key: String) = removeSuspend(floatKey(key))

    suspend fun removeLongSuspend(key: String) = removeSuspend(longKey(key))

    suspend fun removeStringSetSuspend(key: String) = removeSuspend(stringSetKey(key))

    /**
     * JSON objects are stored as strings, so removing one removes the string entry of the same
     * name.
     */
    suspend fun removeJsonObjectSuspend(key: String) = removeStringSuspend(key)

    private suspend fun <T> updateSuspend(prefKey: Preferences.Key<T>, newValue: T) {
        // edit applies the change atomically and suspends until it is persisted, overwriting any
        // value the key held.
        dataStore.edit { preferences -> preferences[prefKey] = newValue }
    }

    private suspend fun <T> removeSuspend(prefKey: Preferences.Key<T>) {
        // Removing a key that is absent only logs a message, and the edit still completes without
        // an error.
        dataStore.edit { preferences ->
            if (preferences.contains(prefKey)) {
                preferences.remove(prefKey)
            } else {
                Timber.d("${prefKey.name} not found, remove not performed")
            }
        }
    }
}
