/*
 * Sorts each incoming coupon list and emits the sorted list downstream.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.FlowCollector

class SortedCouponsFlowCollector(
    private val downstream: FlowCollector<List<CouponItem>>
) : FlowCollector<List<CouponItem>> {


    override suspend fun emit(value: List<CouponItem>) {
        // Ordina i coupon ricevuti prima di inoltrarli
        val sorted = value.sortedWith(CouponingRepository.CouponWrapperComparator)
        downstream.emit(sorted)
    }
}
