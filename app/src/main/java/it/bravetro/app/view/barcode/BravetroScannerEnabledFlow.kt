/*
 * Wraps a string flow so that each collection passes values downstream only while the sheet state
 * is enabled when they arrive.
 */
package it.bravetro.app.view.barcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BravetroScannerEnabledFlow(
    private val upstream: Flow<String>,
    private val sheetState: BravetroScannerSheetState,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BravetroScannerEnabledCollector(collector, sheetState))
    }
}
