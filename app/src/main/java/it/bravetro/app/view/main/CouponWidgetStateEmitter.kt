package it.bravetro.app.view.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Combina coupon, testi, immagini, configurazione remota e vestizione attiva ed emette il risultato nel collector.
 */
class CouponWidgetStateEmitter(private val model: HomeViewModel) :
    suspend (FlowCollector<Any?>, Boolean) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        // Nothing is emitted until all five sources have emitted once; after that, any change
        // re-runs CouponWidgetCombiner with the latest values.
        combine(
            model.couponingRepository.couponsFlow,
            model.remoteTextRepository.dictionaryWrapperFlow,
            model.remoteImagesRepository.flow,
            model.remoteConfig.flow,
            model.activeDressingFlow,
            CouponWidgetTransform(model)
        ).let { collector.emitAll(it) }
    }
}
