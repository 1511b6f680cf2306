/*
 * Maps each stored label string from the source flow to a parsed LabelsResponse, decrypting it
 * first through the data store's AES helper when encrypted is set. A null string becomes a null
 * emission.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LabelsStoredFlow(
    private val source: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<LabelsResponse?> by flow({
    source.collect { labelsStr ->
        val labelsObj =
            labelsStr?.runCatching {
                // The runCatching and getOrThrow pairs rethrow any decryption or parsing failure,
                // which ends this flow unless the collector catches it.
                if (encrypted) {
                    store.aesUtils.decryptUnsafe(labelsStr)
                        .runCatching {
                            JsonMapperManager.MAPPER.readValue(
                                this,
                                LabelsResponse::class.java
                            )
                        }
                        .getOrThrow()
                } else
                    JsonMapperManager.MAPPER.readValue(
                        labelsStr,
                        LabelsResponse::class.java
                    )
            }?.getOrThrow()
        emit(labelsObj)
    }
})
