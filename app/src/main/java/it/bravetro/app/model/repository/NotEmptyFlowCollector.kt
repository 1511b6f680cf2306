/*
 * Emits true for a list with coupons and false for an empty one, one boolean per incoming list.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<List<CouponItem>> {


    override suspend fun emit(value: List<CouponItem>) {
        downstream.emit(!value.isEmpty())
    }
}
