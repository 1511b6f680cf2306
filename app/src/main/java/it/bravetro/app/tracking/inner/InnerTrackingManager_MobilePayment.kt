/*
 * Reports the mobile payment request dialog, its confirm button and the swipe on its push
 * notification. The dialog and swipe events stamp the current date and time as two separate
 * strings.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.NotificationType

import java.text.SimpleDateFormat
import java.util.HashMap

import org.joda.time.DateTime

object InnerTrackingManager_MobilePayment {

    fun trackState_MobilePaymentDialogRichiestaPagamento() = TrackingManager.trackState(
        "Dialog richiesta pagamento", HashMap<String, String>().also {
            // SimpleDateFormat built this way uses the device's default time zone and locale. The
            // stamp is therefore local time, written as two-digit day and month with a four-digit
            // year.
            it["Data Pagamento MP"] = SimpleDateFormat("dd/MM/yyyy").format(DateTime.now().millis)
            it["Ora Pagamento MP"] = SimpleDateFormat("HH:mm:ss").format(DateTime.now().millis)
        }
    )

    /**
     * Sends only the action name, with no context map.
     */
    fun trackAction_CTA_OkRichiestaPagamentoeMp() = TrackingManager.trackAction("CTA Ok richiesta pagamento")

    fun trackAction_MobilePaymentSwipeLeftNotificaPush(notificationTitle: String) = TrackingManager.trackAction(
        "SWIPE notifica push",
        HashMap<String, String>().also {
            // The type is fixed to BASIC instead of being taken from the notification.
            it["TipologiaNotifica"] = NotificationType.BASIC.toString()
            it["NomeNotifica"] = notificationTitle
            it["Data Pagamento MP"] = SimpleDateFormat("dd/MM/yyyy").format(DateTime.now().millis)
            it["Ora Pagamento MP"] = SimpleDateFormat("HH:mm:ss").format(DateTime.now().millis)
        }
    )
}
