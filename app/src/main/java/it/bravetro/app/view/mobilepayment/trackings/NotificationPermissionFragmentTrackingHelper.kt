/*
 * Sends one fixed-name state event for the mobile payment notification alert and one fixed-name
 * action for its activation link.
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.tracking.TrackingManager

class NotificationPermissionFragmentTrackingHelper {

    fun trackState_MobilePaymentNotificationPermission() {
        TrackingManager.trackState("Alert per attivazione notifiche MP")
    }

    fun trackAction_CTA_TapLinkAttivaNotificheMp() {
        TrackingManager.trackAction("LINK Attiva notifiche MP")
    }
}
