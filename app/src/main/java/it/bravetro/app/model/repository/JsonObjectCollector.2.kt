package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class JsonObjectCollector<T>(
    private val collector: FlowCollector<User?>,
    private val encrypted: Boolean,
    private val dataStore: BravetroDataStore
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as String?)?.let {
                // Encrypted text must be decrypted before parsing. Decrypt or parse errors go to
                // whoever collects this flow.
                if (encrypted) {
                    JsonMapperManager.MAPPER.readValue(
                        dataStore.aesUtils.decryptUnsafe(it),
                        User::class.java
                    )
                } else {
                    JsonMapperManager.MAPPER.readValue(it, User::class.java)
                }
            })
    }
}
