/*
 * Takes raw stored strings, optionally decrypts them, parses each into a generic JSON value and
 * forwards it downstream. A null string passes through as null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore

import kotlinx.coroutines.flow.FlowCollector

internal class JsonObjectCollector(
    private val collector: FlowCollector<Any?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val data = value?.let {
            // A parse or decrypt failure throws out of emit and into the collecting flow.
            if (encrypted) JsonMapperManager.MAPPER.readValue(store.aesUtils.decryptUnsafe(it), Any::class.java)
            else JsonMapperManager.MAPPER.readValue(it, Any::class.java)
        }
        collector.emit(data)
    }
}
