/*
 * An item that can be claimed through several barcodes, each paying either points alone or points
 * plus cash.
 */
package it.bravetro.app.view.rewardbarcode.state

interface ClaimableWithBarcodes {
    val claimModes: List<ClaimMode>

    sealed interface ClaimMode {
        data class Points(override val barcode: String, val points: Int) : ClaimMode
        data class PointsAndCash(override val barcode: String, val points: Int, val cash: Double) : ClaimMode
        val barcode: String
    }
}
