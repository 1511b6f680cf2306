/*
 * Reports the mobile payment device-securing screen to TrackingManager. It sends one state event
 * built with common page data and three action events built with common action data, all under the
 * "Attivazione MP" section.
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.tracking.TrackingManager

class SecureDeviceFragmentTrackingHelper {

    fun trackState_MobilePaymentRicercaPdvRisultati() {
        TrackingManager.trackState(
            "Messa in sicurezza MP",
            TrackingManager.createCommonPageTrackingData("Attivazione MP", "Step.1 Attivazione MP", "1")
        )
    }

    fun trackAction_CTA_TapItemModificaNumeroTelefonoMp()
    {
        // Both phone-number item actions pass empty strings as the second and third values, while
        // the advance CTA passes its step name and "1".
        TrackingManager.trackAction(
            "ITEM modifica numero telefono MP",
            TrackingManager.createCommonActionTrackingData("Attivazione MP", "", "")
        )
    }

    fun trackAction_CTA_TapItemAggiungiNumeroTelefonoMp()
    {
        TrackingManager.trackAction(
            "ITEM aggiungi numero telefono MP",
            TrackingManager.createCommonActionTrackingData("Attivazione MP", "", "")
        )
    }

    fun trackAction_CTA_TapAvantiAttivazioneMp()
    {
        TrackingManager.trackAction(
            "CTA avanti attivazione MP",
            TrackingManager.createCommonActionTrackingData(
                "Attivazione MP",
                "Step.2 Numero di telefono MP",
                "1"
            )
        )
    }
}
