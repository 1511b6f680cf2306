/*
 * Turns each string from the upstream flow into a MiPremioConfigResponse, or passes null through
 * when the upstream value is null. When encrypted is true, the string is first decrypted with the
 * data store's aesUtils and then parsed. Decryption and parsing errors are not caught here, so
 * they reach whoever collects the flow.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.MiPremioConfigResponse
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedMiPremioConfigFlow(
    private val flow: Flow<String?>,
    private val encrypted: Boolean,
    private val bravetroDataStore: BravetroDataStore
) : Flow<MiPremioConfigResponse?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MiPremioConfigResponse?>) {
        // Each upstream value produces exactly one emission, in the same order.
        this.flow.collect { data ->
            collector.emit(
                if (data != null) {
                    // The flag is fixed when the object is built, so every string in the upstream
                    // flow must be in the same form, either all encrypted or all plain.
                    if (encrypted) {
                        JsonMapperManager.MAPPER.readValue(
                            bravetroDataStore.aesUtils.decryptUnsafe(data),
                            MiPremioConfigResponse::class.java
                        )
                    } else {
                        JsonMapperManager.MAPPER.readValue(data, MiPremioConfigResponse::class.java)
                    }
                } else {
                    null
                }
            )
        }
    }
}
