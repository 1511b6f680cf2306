/*
 * Maps every value of one field's flow to that field's error label, emitting one label per value.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class AddCardPlusStep1ViewModelErrorLabelCodes(
    private val flow: Flow<Any>,
    private val field: AddCardPlusStep1Field,
) : Flow<String?> {
    /**
     * Each value must be a String; any other type throws at the cast.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.map { value -> field.errorStateLabel(value as String) }.collect(collector)
}
