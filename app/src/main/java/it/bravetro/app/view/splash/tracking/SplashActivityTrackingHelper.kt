/*
 * Sends splash-screen analytics events to TrackingManager, as states for shown dialogs or as
 * actions for taps. Five of the eight events start from TrackingManager.createCommonTrackingData()
 * and add one key. The startup event uses only the bundle it is given, and the two update-dialog
 * events send no extra data. The class holds no fields, so each call is independent.
 */
package it.bravetro.app.view.splash.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.StartupLoginContextDataBundle
import it.bravetro.app.tracking.interfaces.ITrackingUserInfoBundleHelper

import javax.inject.Inject

class SplashActivityTrackingHelper @Inject constructor() : ITrackingUserInfoBundleHelper {
    /**
     * The action name "Apertura app" is sent with data built only by the bundle's
     * createContextData(), without the common tracking data the other events add.
     */
    override fun trackUserInfoBundle(bundle: StartupLoginContextDataBundle) {
        TrackingManager.trackAction("Apertura app", bundle.createContextData())
    }

    fun dialogAggiornamentoApp() {
        TrackingManager.trackState("Dialog aggiornamento app")
    }

    fun tapSuCtaVaiAlloStore() {
        TrackingManager.trackAction("Dialog aggiornamento app_CTA Vai allo store")
    }

    /**
     * Action: Tap carta
     * Pagina sulla quale si innesca l’evento: Splash page
     * Si genera quando l’utente tocca la carta di accesso rapido sulla Splash page
     * */
    fun track_Action_tap_quick_access_card(isBravetroCard: Boolean) {
        TrackingManager.trackAction(
            "Splash page_TAP carta",
            TrackingManager.createCommonTrackingData().apply {
                // A true isBravetroCard is reported as "Carta Insieme+" and false as "Carta Insieme",
                // so a Fidelity card must pass false.
                put("Tipologia Carta", if (isBravetroCard) "Carta Insieme+" else "Carta Insieme")
            }
        )
    }

    /**
     * Cases 1 and 2 share the state name "Cortesia_Dialog" and differ only in their
     * "Cortesia_Caso" value, so reports must split on that key.
     */
    fun trackPage_Courtesy_case_1() {
        TrackingManager.trackState(
            "Cortesia_Dialog",
            TrackingManager.createCommonTrackingData().apply {
                put("Cortesia_Caso", "Avvio_Dati OK")
            }
        )
    }

    fun trackPage_Courtesy_case_2() {
        TrackingManager.trackState(
            "Cortesia_Dialog",
            TrackingManager.createCommonTrackingData().apply {
                put("Cortesia_Caso", "Avvio_Dati KO")
            }
        )
    }

    /**
     * Sends the same "Cortesia_Caso" value as trackPage_Courtesy_case_1, and
     * track_Action_case_2_retry likewise matches case 2, so each tap can be tied to its dialog.
     */
    fun track_Action_case_1_offline() {
        TrackingManager.trackAction(
            "Cortesia_CTA Offline",
            TrackingManager.createCommonTrackingData().apply {
                put("Cortesia_Caso", "Avvio_Dati OK")
            }
        )
    }

    fun track_Action_case_2_retry() {
        TrackingManager.trackAction(
            "Cortesia_CTA Riprova",
            TrackingManager.createCommonTrackingData().apply {
                put("Cortesia_Caso", "Avvio_Dati KO")
            }
        )
    }
}
