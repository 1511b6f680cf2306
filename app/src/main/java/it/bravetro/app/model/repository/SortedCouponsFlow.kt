/*
 * Reorders every coupon list emitted upstream with the repository's coupon comparator before it
 * reaches the collector; each collect starts one new upstream collection.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedCouponsFlow(
    private val upstream: Flow<List<CouponItem>>
) : Flow<List<CouponItem>> {


    override suspend fun collect(collector: FlowCollector<List<CouponItem>>) {
        upstream.collect(SortedCouponsFlowCollector(collector))
    }
}
