package it.bravetro.app.view.digitalticketingdesks.trackings

import it.bravetro.app.tracking.TrackingManager

/**
 * All tracking events related to the QRCode Startup screen.
 */
class DigitalTicketingQRCodeStartupBarcodeTrackingHelper {

    /**
     * Despite the trackPage_ prefix, both methods send states, not actions.
     */
    fun trackPage_LettoreScanError() {
        TrackingManager.trackState("DT_Errore scansione")
    }

    fun trackPage_LettoreInit() {
        TrackingManager.trackState("DT_Scan QR code negozio")
    }
}
