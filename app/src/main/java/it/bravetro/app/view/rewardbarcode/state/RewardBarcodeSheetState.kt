/*
 * Immutable sheet content: an optional animation, title and description, plus barcodes with
 * captions; the defaults give an empty sheet.
 */
package it.bravetro.app.view.rewardbarcode.state

data class RewardBarcodeSheetState(
    val animationUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val barcodes: List<BarcodeEntry> = emptyList()
) {
    data class BarcodeEntry(
        val eanCode: String = "",
        val descriptionUnderBarcode: String = ""
    )
}
