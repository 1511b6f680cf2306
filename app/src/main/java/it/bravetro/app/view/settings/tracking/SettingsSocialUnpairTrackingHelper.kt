/*
 * Sends the page states and taps of the social account unpair flow, including the new password
 * insertion pages that follow it. It keeps no state and adds no extra data, so calling each method
 * at the right screen and in the right order is up to the callers.
 */
package it.bravetro.app.view.settings.tracking

import it.bravetro.app.tracking.TrackingManager

class SettingsSocialUnpairTrackingHelper {

    fun trackPage_SocialUserUnpair() {
        TrackingManager.trackState("Dissociazione utenza Social")
    }

    fun trackAction_CTAConfirmSocialUnpair(){
        TrackingManager.trackAction("Conferma dissociazione utenza Social")
    }

    fun trackPage_SocialUnpairCompleted() {
        TrackingManager.trackState("Dissociazione utenza Social completata")
    }

    fun trackPage_SocialUnpairNewPasswordInsertion(){
        TrackingManager.trackState("Dissociazione Social_Inserimento nuova password")
    }

    fun trackAction_SocialUnpairItemSaveNewPassword() {
        TrackingManager.trackAction("Dissociazione Social_ITEM Salva nuova password")
    }

    fun trackPage_SocialUnpairNewPasswordSuccess(){
        TrackingManager.trackState("Dissociazione Social_Nuova password inserita con successo")
    }
}
