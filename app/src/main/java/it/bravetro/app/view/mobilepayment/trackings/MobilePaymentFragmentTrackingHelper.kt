/*
 * Builds and sends analytics for the mobile payment home screen through TrackingManager: one page
 * state and one action per tapped element. Most events attach a string map derived from the User,
 * chiefly the user type and whether the favourite shop offers mobile payment. The rest send only a
 * fixed name or the common tracking data from TrackingManager. The class holds no state, so each
 * call stands alone and calls may come in any order.
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.tracking.TrackingManager

class MobilePaymentFragmentTrackingHelper {

    fun trackState_MobilePaymentHome(user: User) {
        TrackingManager.trackState(
            "Servizio Mobile Payment",
            hashMapOf<String, String>().apply {
                // Only C.USER_TYPE_LIGHT maps to Light. Every other userType value, including
                // unexpected ones, is reported as Bimodal.
                put("Tipologia utente", when (user.userType) {
                    C.USER_TYPE_LIGHT -> "Light"
                    else -> "Bimodal"
                })
                // Card issuing mode is recorded only for bimodal users. A null card, or a null or
                // false isDematerialized, falls to Digitalizzata.
                if (user.userType == C.USER_TYPE_BIMODAL) {
                    put("Modalità di emissione carta", when (user.userCard?.isDematerialized) {
                        true -> "Dematerializzata"
                        else -> "Digitalizzata"
                    })
                }
                // A null favoriteShop and a null hasMobilePayment both count as No.
                put("PdvPreferitoPresenzaMP", when {
                    user.favoriteShop?.hasMobilePayment == true -> "Sì"
                    else -> "No"
                })
                // Only the first matching branch runs, so the province flag is sent only when the
                // favourite shop itself lacks mobile payment. With a null shop, or with both flags
                // false, neither key is added.
                when {
                    user.favoriteShop?.hasMobilePayment == true ->
                        put("evServizioDisponibilePdvPreferito", "1")
                    user.favoriteShop?.inMobilePaymentProvince == true ->
                        put("evServizioDisponibileProvincia", "1")
                }
            }
        )
    }

    fun trackAction_CTA_TapInserisciCartaBravetroDaMp() {
        TrackingManager.trackAction("LINK inserisci carta Bravetro da MP")
    }

    /**
     * Uses the same Sì/No rule as the home state, so both events agree for one user.
     */
    fun trackAction_CTA_TapScopriPdvAbilitatiMp(user: User) {
        TrackingManager.trackAction(
            "LINK scopri pdv abilitati MP",
            hashMapOf(
                "PdvPreferitoPresenzaMP" to when {
                    user.favoriteShop?.hasMobilePayment == true -> "Sì"
                    else -> "No"
                }
            )
        )
    }

    fun trackAction_CTA_TapItemInfoServizioMp(user: User) {
        TrackingManager.trackAction(
            "ITEM info servizio MP",
            hashMapOf<String, String>().apply {
                // This is the same user type mapping as in the home state, repeated in each
                // user-based action.
                put("Tipologia utente", when (user.userType) {
                    C.USER_TYPE_LIGHT -> "Light"
                    else -> "Bimodal"
                })
            })
    }

    fun trackAction_CTA_TapCliccaQuiInfoMp(user: User) {
        TrackingManager.trackAction(
            "LINK clicca qui info MP",
            hashMapOf<String, String>().apply {
                put("Tipologia utente", when (user.userType) {
                    C.USER_TYPE_LIGHT -> "Light"
                    else -> "Bimodal"
                })
            })
    }

    fun trackAction_CTA_TapToggleAttivazioneMpOn() {
        // Unlike the off toggle, this takes no User and sends common action data carrying the
        // activation start step.
        TrackingManager.trackAction("TOGGLE attivazione MP",
            TrackingManager.createCommonActionTrackingData(
                "Attivazione MP",
                "Start. Attivazione MP",
                "1"
            ))
    }

    /**
     * Sends only the user type, with no shop or card details.
     */
    fun trackAction_CTA_TapPopUpMastercardMpOff(user: User) {
        TrackingManager.trackAction(
            "POPUP mastercard MP off",
            hashMapOf<String, String>().apply {
                put("Tipologia utente", when (user.userType) {
                    C.USER_TYPE_LIGHT -> "Light"
                    else -> "Bimodal"
                })
            })
    }

    fun trackAction_CTA_TapToggleAttivazioneMpOff(user: User) {
        TrackingManager.trackAction(
            "TOGGLE attivazione MP off",
            hashMapOf<String, String>().apply {
                put("Tipologia utente", when (user.userType) {
                    C.USER_TYPE_LIGHT -> "Light"
                    else -> "Bimodal"
                })
            })
    }

    /**
     * Sends the name alone, with no extra data.
     */
    fun trackAction_CTA_TapToggleDisattivazioneMpOn() {
        TrackingManager.trackAction("TOGGLE disattivazione MP on")
    }

    fun trackAction_CTA_TapVoceLeTueCarteMp() {
        TrackingManager.trackAction("VOCE le tue carte MP")
    }

    fun trackAction_CTA_TapVoceStoricoPagamentiMp() {
        TrackingManager.trackAction("VOCE Storico pagamenti MP")
    }

    /**
     * Uses the card-association flow and start step instead of the activation ones.
     */
    fun trackAction_CTA_AggiungiCartaOverviewMp() {
        TrackingManager.trackAction(
            "CTA Aggiungi carta da overview servizio MP",
            TrackingManager.createCommonActionTrackingData(
                "Associazione BravetroCard MP",
                "Start. Associazione BravetroCard",
                "1"
            )
        )
    }

    fun trackAction_CTA_TapSettingsMp() {
        TrackingManager.trackAction("ITEM More MP")
    }

}
