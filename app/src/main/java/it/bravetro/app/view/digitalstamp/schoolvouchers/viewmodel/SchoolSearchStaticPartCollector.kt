/*
 * Builds the screen's fixed texts from a dictionary. For each dictionary value the upstream emits,
 * it looks up the title and the three "all" labels by key and emits one StaticPart.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.StaticPart
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class SchoolSearchStaticPartCollector(
    private val collector: FlowCollector<StaticPart>
): FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        // A new StaticPart is built on every emission, so a new dictionary refreshes all four
        // labels together.
        collector.emit(StaticPart(
            topBarTitle = value.get("mobileapp_label_search_title"),
            allRegionsLabel = value.get("mobileapp_label_search_select_region"),
            allProvincesLabel = value.get("mobileapp_label_search_select_province"),
            allCitiesLabel = value.get("mobileapp_label_search_select_city")
        ))
    }
}
