/*
 * Reports page views and taps of the settings and privacy screen to TrackingManager. This covers
 * the first steps of profile deletion, the geolocation toggle and the transparency, social unpair
 * and digital preferences entries. It keeps no state, so each method is a single send with fixed
 * labels and only a few caller-supplied values.
 */
package it.bravetro.app.view.settings.tracking

import it.bravetro.app.model.remote.data.UserCardRecapInfo
import it.bravetro.app.tracking.TrackingManager

/**
 * This class deals **only** with the tracking of the SettingsScreen lifecycleEvents and actions.
 */
class SettingsScreenTrackingHelper {
  fun trackPage_SettingsPrivacy() =
    TrackingManager.trackState("Impostazioni e privacy", TrackingManager.createCommonPageTrackingData("", "", ""))
    
  /**
   * The "Start." label marks the deletion request. trackPage_Deleteprofile and
   * trackAction_CTADeleteProfile send the "Step1." and "Step 2." labels.
   */
  fun trackAction_RequestDeleteProfile() =
    TrackingManager.trackAction("Toggle Elimina profilo", TrackingManager.createCommonActionTrackingData("Eliminazione profilo", "Start. Richiesta elimina profilo", "1"))

  fun trackAction_CTADeleteProfileUndo(){
    TrackingManager.trackAction("CTA Annulla", TrackingManager.createCommonActionTrackingData("Eliminazione profilo", "", ""))
  }

  /**
   * With null card info the page is still tracked, but without the card issue mode field.
   */
  fun trackPage_Deleteprofile(cardInfo: UserCardRecapInfo?) {
    val trackingdata = TrackingManager.createCommonPageTrackingData(
      "Eliminazione profilo",
      "Step1. Elimina profilo", "1"
    )
    if (cardInfo != null) {
      trackingdata["Modalità di emissione carta"] = if (cardInfo.isDematerialized) "Dematerializzata" else "Digitalizzata"
    }
    TrackingManager.trackState(
      "Elimina profilo",
      trackingdata
    )
  }

  /**
   * Same card mapping as the page above: isDematerialized true gives "Dematerializzata", false
   * gives "Digitalizzata".
   */
  fun trackAction_CTADeleteProfile(userCard:UserCardRecapInfo?){
    val trackingdata = TrackingManager.createCommonActionTrackingData("Eliminazione profilo", "Step 2. CTA Elimina profilo ", "1")
    if (userCard != null) {
      trackingdata["Modalità di emissione carta"] = if (userCard.isDematerialized) "Dematerializzata" else "Digitalizzata"
  }
    TrackingManager.trackAction("CTA Elimina profilo", trackingdata)
  }


  /**
   * The toggle state is carried by which of the two methods is called, not by a parameter.
   */
  fun trackAction_ToggleGeoSetting() =
    TrackingManager.trackAction(
      "TOOGLE Geo attivo"
    )

  fun trackAction_NOToggleGeoSetting() =
    TrackingManager.trackAction(
      "TOOGLE Geo non attivo"
    )
  /*
  Track action for voice in settings view
   */
  fun trackActionGeolocation() {
    TrackingManager.trackAction("VOCE Consenso Geolocalizzazione")
  }

  /**
   * The tapped address is sent under the "Exit Link" key, so the event records where the user
   * leaves to.
   */
  fun trackAction_VoceManifestoDellaTrasparenza(url: String){
    TrackingManager.trackAction(
      "VOCE Manifesto della trasparenza",
      HashMap<String, String>().apply { put("Exit Link", url) }
    )
  }

  fun trackAction_VoiceUnpairSocial(){
    TrackingManager.trackAction(
      "Voce Dissocia utenza Social",
    )
  }

  /**
   * Sends a fixed "Elenco voci" value, so this entry is identified by that value rather than by a
   * separate event name.
   */
  fun tapSuVoceLeMiePreferenzeDigitali() = TrackingManager.trackAction(
    "VOCE Elenco Privacy",
    mapOf("Elenco voci" to "Le mie preferenze digitali")
  )

}
