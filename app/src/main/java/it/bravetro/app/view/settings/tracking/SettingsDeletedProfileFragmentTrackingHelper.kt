/*
 * Reports the last screens of profile deletion: the access page, the confirmation page and the
 * Continue CTA. All of them use the "Eliminazione profilo" common data that TrackingManager
 * builds. Only the confirmation page adds its own fields.
 */
package it.bravetro.app.view.settings.tracking

import it.bravetro.app.model.remote.data.UserCardRecapInfo
import it.bravetro.app.tracking.TrackingManager

/**
 * This class deals **only** with the tracking of the SettingsDeletedProfileFragment lifecycleEvents and actions.
 */
class SettingsDeletedProfileFragmentTrackingHelper {

  fun trackPage_AccessDeleteProfile() {
    TrackingManager.trackState(
      "Accesso",
      TrackingManager.createCommonPageTrackingData("Eliminazione profilo", "", "")
    )
  }

  fun trackPage_ConfirmationDeleteProfile(cardInfo: UserCardRecapInfo?) {
    val trackingdata = TrackingManager.createCommonPageTrackingData(
      "Eliminazione profilo",
      "End. Conferma elimina profilo", "1"
        )
        // The card issue mode is added only when card info is present: isDematerialized true gives
        // "Dematerializzata", otherwise "Digitalizzata".
        if (cardInfo != null) {
            trackingdata.put("Modalità di emissione carta", if (cardInfo.isDematerialized) "Dematerializzata" else "Digitalizzata")
        }
        // The deletion event flag is set whether or not card info was given.
        trackingdata["evEliminazioneProfilo"] = "1"
        TrackingManager.trackState("Conferma profilo eliminato",trackingdata)
  }

  fun trackAction_CTADeleteProfileContinue() {
    TrackingManager.trackAction(
      "CTA Continua",
      TrackingManager.createCommonActionTrackingData("Eliminazione profilo", "", "")
    )
  }
}
