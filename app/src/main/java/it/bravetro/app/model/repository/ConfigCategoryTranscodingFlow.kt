/*
 * Adapts a flow of raw JSON strings into a flow of parsed transcoding responses, decrypting each
 * string first when the instance is built with encrypted set. Each upstream value produces exactly
 * one emission: null passes through as null, and a decrypt or parse failure is thrown out of
 * collect to the collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigCategoryTranscodingFlow(
    private val upstream: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<ConfigCategoryTranscodingResponse?> {


    override suspend fun collect(
        collector: FlowCollector<ConfigCategoryTranscodingResponse?>
    ) {
        upstream.collect { data ->
            val returnValue =
                if (data != null) {
                    // The flag is fixed at construction, so one instance treats every stored
                    // string as encrypted or every one as plain.
                    if (encrypted) {
                        JsonMapperManager.MAPPER.readValue(
                            store.aesUtils.decryptUnsafe(
                                data
                            ), ConfigCategoryTranscodingResponse::class.java
                        )
                    } else {
                        JsonMapperManager.MAPPER.readValue(
                            data, ConfigCategoryTranscodingResponse::class.java
                        )
                    }
                } else {
                    null
                }
            // A missing stored value is still emitted, so collectors see it as null.
            collector.emit(returnValue)
        }
    }

}
