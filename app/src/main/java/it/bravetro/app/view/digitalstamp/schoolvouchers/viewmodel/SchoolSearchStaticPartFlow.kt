/*
 * Turns a stream of dictionaries into a stream of StaticPart values by handing each collector a
 * SchoolSearchStaticPartCollector.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.StaticPart
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SchoolSearchStaticPartFlow(
    private val flow: Flow<DictionaryWrapper>
): Flow<StaticPart> {
    override suspend fun collect(collector: FlowCollector<StaticPart>) {
        // The upstream is collected once for each collect call on this flow.
        flow.collect(SchoolSearchStaticPartCollector(collector))
    }
}
