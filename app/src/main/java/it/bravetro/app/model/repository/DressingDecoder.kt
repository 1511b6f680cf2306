/*
 * Turns a flow of cached JSON strings into a flow of decoded dressing responses, optionally
 * decrypting each string first. The extension function wraps the upstream flow so that, on
 * collection, every upstream string passes through a DressingDecoder, which parses it and forwards
 * the result to the downstream collector. A null string is forwarded as null, and any exception
 * thrown while decrypting or parsing propagates to whoever collects the wrapped flow.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.DressingGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DressingDecoder(
    private val collector: FlowCollector<DressingGet.Response?>,
    private val encrypted: Boolean,
    private val dataStore: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(
            value = when (value) {
                null -> null
                else -> when (encrypted) {
                    // When encrypted, the string is first decrypted by the data store's aesUtils,
                    // and the resulting text is then parsed as JSON.
                    true -> {
                        dataStore
                            .aesUtils
                            .decryptUnsafe(value)
                            .let { token ->
                                JsonMapperManager.MAPPER.readValue(token, DressingGet.Response::class.java)
                            }
                    }
                    else -> JsonMapperManager.MAPPER.readValue(value, DressingGet.Response::class.java)
                }
            }
        )
    }
}

// Maps the cached JSON strings to decoded dressing responses
internal fun Flow<String?>.dressingDecoder(
    encrypted: Boolean,
    dataStore: BravetroDataStore,
): Flow<DressingGet.Response?> = object : Flow<DressingGet.Response?> {
    override suspend fun collect(collector: FlowCollector<DressingGet.Response?>) {
        this@dressingDecoder.collect(DressingDecoder(collector, encrypted, dataStore))
    }
}
