/*
 * Decodes each string from an upstream flow into a CouponListResponse with the shared JSON mapper
 * and passes it to the downstream collector. When encrypted is set, the string is first decrypted
 * with the store's AES utilities before it is parsed.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.CouponListResponse
import kotlinx.coroutines.flow.FlowCollector

class CouponListDecodingCollector(
    private val collector: FlowCollector<CouponListResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val result =
            value?.let {
                if (encrypted)
                    JsonMapperManager.MAPPER.readValue<CouponListResponse>(
                        store.aesUtils.decryptUnsafe(it),
                        CouponListResponse::class.java
                    )
                else
                    JsonMapperManager.MAPPER.readValue<CouponListResponse>(it, CouponListResponse::class.java)
            }
        // A null input is passed on as null, not skipped.
        collector.emit(result)
    }
}
