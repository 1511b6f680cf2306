/*
 * Turns each emitted coupon list into the first coupon whose uuid equals the view model's, or null
 * when none matches.
 */
package it.bravetro.app.view.couponing

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.FlowCollector

internal class CouponItemCollector(
	private val downstream: FlowCollector<CouponItem?>,
	private val viewModel: CouponDetailViewModel
) : FlowCollector<List<CouponItem>> {
	override suspend fun emit(value: List<CouponItem>) {
		downstream.emit(
			value.find { couponItem -> couponItem.uuid == viewModel.uuid }
		)
	}
}
