/*
 * Sends the two tracking events of the phone-number step in mobile payment activation through
 * TrackingManager. A page state is sent when the step is shown, and an action when the number is
 * saved.
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.tracking.TrackingManager

class AddPhoneFragmentTrackingHelper {

    /**
     * Both events share the same common flow name and leave the other two fields empty.
     */
    fun trackState_MobilePaymentInserisciNumeroTelefono() {
        TrackingManager.trackState(
            "Inserisci numero telefono MP",
            TrackingManager.createCommonPageTrackingData(
                "Attivazione MP",
                "",
                ""
            )
        )
    }

    fun trackAction_CTA_TapItemSalvaNumeroTelefonoMp() {
        TrackingManager.trackAction(
            "ITEM salva numero attivazione MP",
            TrackingManager.createCommonActionTrackingData(
                "Attivazione MP",
                "",
                ""
            )
        )
    }
}
