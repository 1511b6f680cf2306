/*
 * Replaces each Boolean value with every emission of the repository's user result flow. emitAll
 * suspends until that flow ends.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BravetroPayLandingViewModelUserResultFlatMap(
    private val model: BravetroPayLandingViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        value as Boolean
        collector.emitAll(model.userRepository.userResultFlow)
    }
}
