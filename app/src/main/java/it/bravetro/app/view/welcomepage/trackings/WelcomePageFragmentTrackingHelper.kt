/*
 * Sends welcome page analytics through TrackingManager: one state event when the page is shown,
 * and three action events for the close button, the initiative call to action and the
 * do-not-show-again flag. Each event starts from the common tracking data and adds the initiative
 * name. The two button events also record whether the flag was checked.
 */
package it.bravetro.app.view.welcomepage.trackings

import it.bravetro.app.tracking.TrackingManager

import javax.inject.Inject

class WelcomePageFragmentTrackingHelper
  @Inject
  constructor() {
    fun trackPage_Welcome_Page(initiative: String) {
      TrackingManager.trackState(
        "Welcome_page",
        TrackingManager.createCommonTrackingData().apply {
          put("NomeIniziativa", initiative)
        },
      )
    }

    fun trackAction_Welcome_Page_TastoChiudi(
      notShowAgain: Boolean,
      initiative: String,
    ) {
      TrackingManager.trackAction(
        "Welcome_Chiudi",
        TrackingManager.createCommonTrackingData().apply {
          put("NomeIniziativa", initiative)
          // The boolean is sent as one of two fixed strings, not as true or false, so both button
          // events report it in the same form.
          put("FlagNonMostrarePiu", if (notShowAgain) "Selezionato" else "Non selezionato")
        },
      )
    }

    fun trackAction_Welcome_Page_TastoIniziativa(
      notShowAgain: Boolean,
      initiative: String,
    ) {
      TrackingManager.trackAction(
        "Welcome_CTA iniziativa",
        TrackingManager.createCommonTrackingData().apply {
          put("NomeIniziativa", initiative)
          put("FlagNonMostrarePiu", if (notShowAgain) "Selezionato" else "Non selezionato")
        },
      )
    }

    fun trackAction_Welcome_Page_TastoNonMostrare(initiative: String) {
      TrackingManager.trackAction(
        "Welcome_Flag non mostrare",
        TrackingManager.createCommonTrackingData().apply {
          put("NomeIniziativa", initiative)
        },
      )
    }
  }
