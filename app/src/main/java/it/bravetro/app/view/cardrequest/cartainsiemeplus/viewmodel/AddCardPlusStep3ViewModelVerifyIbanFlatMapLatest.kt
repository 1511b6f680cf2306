/*
 * Switches collection to the model's IBAN verification flow, wrapped by mapLoading with a field
 * state that shows the submitted IBAN and disables the field.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Lambda for `flatMapLatest` that switches to the IBAN verification flow
 * with the loading state applied.
 */
class AddCardPlusStep3ViewModelVerifyIbanFlatMapLatest(
    private val model: AddCardPlusStep3ViewModel,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        pair: kotlin.Pair<String, String>,
    ) {
        // Only the first element of the pair, the IBAN, is used.
        val (iban, _) = pair
        // emitAll forwards items from the wrapped flow until it completes. Under flatMapLatest, a
        // newer pair cancels this collection.
        collector.emitAll(
            this.model
                .mapLoading(
                    this.model.doVerifyIbanFlow,
                    {
                        // Reads ibanFlow's value when the lambda runs, keeping its other
                        // properties and replacing only value and isEnabled.
                        this.model.ibanFlow
                            .asStateFlow()
                            .value
                            .copy(
                                value = iban,
                                isEnabled = false,
                            )
                    },
                )
        )
    }
}
