/*
 * Builds the info sheet's state from each dictionary snapshot, reading the title and the
 * description under two fixed keys. It emits one sheet state downstream per dictionary value, so
 * each new dictionary emission gives new sheet text.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrderInfoSheetState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

class InfoSheetCollector(private val downstream: FlowCollector<EcommerceOrderInfoSheetState>) : FlowCollector<DictionaryWrapper> {

    override suspend fun emit(
        value: DictionaryWrapper
    ) = downstream.emit(
        value = EcommerceOrderInfoSheetState(
            title = value.get("mobileapp_label_orders_info_dialog_title"),
            content = value.get("mobileapp_label_orders_info_dialog_description"),
        ),
    )
}
