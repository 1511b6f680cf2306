/*
 * Derives, for each user id from upstream, the preference key that records whether that user has
 * received at least one coupon.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponPrefKeyFlow(
    private val upstream: Flow<String?>
) : Flow<String> {


    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CouponPrefKeyFlowCollector(collector))
    }
}
