/*
 * Reports, for each coupon list from upstream, whether it holds at least one coupon.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyFlow(
    private val upstream: Flow<List<CouponItem>>
) : Flow<Boolean> {


    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotEmptyFlowCollector(collector))
    }
}
