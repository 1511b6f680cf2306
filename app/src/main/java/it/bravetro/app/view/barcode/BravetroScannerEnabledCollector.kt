package it.bravetro.app.view.barcode

import kotlinx.coroutines.flow.FlowCollector

// Forwards scanned values only while the sheet is enabled.
internal class BravetroScannerEnabledCollector(
    private val collector: FlowCollector<String>,
    private val sheetState: BravetroScannerSheetState,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Values that arrive while disabled are dropped, not buffered. The check runs for each
        // value.
        if (sheetState.isEnabled) {
            collector.emit(value)
        }
    }
}
