/*
 * Wraps a flow of stored strings so that collecting it yields CouponListResponse values. Each
 * element is decoded during the upstream collection by CouponListDecodingCollector, which receives
 * the encryption flag and the store.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.CouponListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponListDecodingFlow(
    private val upstream: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<CouponListResponse?> {
    override suspend fun collect(collector: FlowCollector<CouponListResponse?>) {
        upstream.collect(
            CouponListDecodingCollector(collector, encrypted, store)
        )
    }
}
