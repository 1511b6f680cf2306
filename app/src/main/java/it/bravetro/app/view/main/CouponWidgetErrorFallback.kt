/*
 * Emits null on any error in the coupon widget flow, ignoring the Throwable, so downstream gets a
 * null state.
 */
package it.bravetro.app.view.main

import it.bravetro.app.compose.state.CouponHomePagerUIState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("CanConvertToMultiDollarString", "FunctionName")
class CouponWidgetErrorFallback : suspend (FlowCollector<CouponHomePagerUIState?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<CouponHomePagerUIState?>, error: Throwable) {
        collector.emit(null)
    }
}
