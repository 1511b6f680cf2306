/*
 * Each dictionary from upstream maps to one ChangeAlsoGccDialogState built from five dictionary
 * entries, and that state is emitted downstream.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeAlsoGccDialogStateCollector(
    private val downstream: FlowCollector<ChangeAlsoGccDialogState>,
) : FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        downstream.emit(
            ChangeAlsoGccDialogState(
                value.get("mobileapp_label_confirm_email_address_title"),
                value.get("mobileapp_label_confirm_email_address_subtitle"),
                value.get("mobileapp_label_confirm_email_address_paragraph"),
                value.get("mobileapp_label_confirm_email_address_first_button_title"),
                value.get("mobileapp_label_confirm_email_address_second_button_title"),
            ),
        )
    }
}
