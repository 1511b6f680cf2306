/*
 * Formats each incoming user id into a per-user coupon preference key and forwards it.
 */
package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector

class CouponPrefKeyFlowCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String?> {


    override suspend fun emit(value: String?) {
        // A null id is written as the text null, so every emission without an id maps to the same
        // key.
        downstream.emit(String.format("pref_couponing_at_least_one_coupon_received_boolean_for_user_%s", value))
    }
}
