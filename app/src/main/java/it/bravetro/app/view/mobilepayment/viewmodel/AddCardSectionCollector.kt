/*
 * Turns an untyped flow of label dictionaries into add-card section states. Each value is cast to
 * DictionaryWrapper, and three labels are read from it for the title, the description and the
 * insert button.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.mobilepayment.state.BravetroPayLandingUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class AddCardSectionCollector<T>(
    private val collector: FlowCollector<BravetroPayLandingUIState.NoCard.AddCardSection>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value of another type makes this cast throw ClassCastException, which ends the
        // collecting flow.
        val lbl: DictionaryWrapper = value as DictionaryWrapper
        collector.emit(
            BravetroPayLandingUIState.NoCard.AddCardSection(
                lbl.get("mobileapp_label_register_fidelity_card"),
                lbl.get("mobileapp_label_insert_description"),
                ButtonState(lbl.get("mobileapp_label_insert"))
            ))
    }
}
