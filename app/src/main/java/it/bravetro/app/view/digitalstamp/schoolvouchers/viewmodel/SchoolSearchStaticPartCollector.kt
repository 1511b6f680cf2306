package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.StaticPart
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class SchoolSearchStaticPartCollector(
    private val collector: FlowCollector<StaticPart>
): FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        // Exactly one StaticPart is emitted per dictionary. The four labels are looked up by fixed
        // keys, so renaming a key changes the text shown.
        collector.emit(StaticPart(
            title = value.get("mobileapp_label_search_title"),
            selectRegionLabel = value.get("mobileapp_label_search_select_region"),
            selectProvinceLabel = value.get("mobileapp_label_search_select_province"),
            selectMunicipalityLabel = value.get("mobileapp_label_search_select_city")
        ))
    }
}
