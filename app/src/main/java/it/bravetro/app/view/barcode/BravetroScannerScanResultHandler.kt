/*
 * Disables the sheet before logging and forwarding a scan, so enabled-gated flows drop later scans
 * until it is re-enabled.
 */
package it.bravetro.app.view.barcode

import timber.log.Timber

private class BravetroScannerScanResultHandler(
    private val sheetState: BravetroScannerSheetState,
    private val onScanResultReceived: (String) -> Unit
) {

    suspend fun handle(value: String) {
        sheetState.disable()
        Timber.d("scanned: $value")
        onScanResultReceived(value)
    }

}
