/*
 * Maps a dictionary flow to info sheet states and does nothing until collected. Each collect call
 * starts a new upstream collection, and InfoSheetCollector turns each dictionary into one sheet
 * state.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.view.ecommerce.state.EcommerceOrderInfoSheetState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InfoSheetFlow(private val upstream: Flow<DictionaryWrapper>) : Flow<EcommerceOrderInfoSheetState> {

    override suspend fun collect(collector: FlowCollector<EcommerceOrderInfoSheetState>) {
        upstream.collect(InfoSheetCollector(collector))
    }
}
