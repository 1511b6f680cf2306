package it.bravetro.app.view.couponing

import it.bravetro.app.model.remote.data.CouponItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the upstream coupon list to the coupon whose uuid matches the view model's one, or null.
internal class CouponItemFlow(
	private val upstream: Flow<List<CouponItem>>,
	private val viewModel: CouponDetailViewModel
) : Flow<CouponItem?> {
	/**
	 * Each collection wraps its own collector around a new upstream collection.
	 */
	override suspend fun collect(collector: FlowCollector<CouponItem?>) {
		upstream.collect(
			CouponItemCollector(collector, viewModel)
		)
	}
}
