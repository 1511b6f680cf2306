/*
 * Sends analytics for the second bimodal registration form, where credentials and the email
 * address are entered. Most events are tagged with the flow name and the Step 7 label held in the
 * companion constants. The continue tap uses Step 8, and the system error reuses the Step 3 label.
 * Email-already-registered and date-error events forward to TrackingManager.AUTH, passing the Step
 * 7 label where the AUTH method takes one. The three suspend methods use a TrackingManager
 * overload that takes plain name, flow and step strings, so they must be called from a coroutine.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Parcel
import android.os.Parcelable

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

/**
 * Implementazione del tracking per la view delle credenziali nella registrazione bimodal
 */
class RegistrationBimodalCredentialsTrackingHelper : GenericTrackingHelper {

    constructor()

    /**
     * Reads nothing from the parcel and simply delegates to the no-argument constructor, since the
     * helper has no fields to restore.
     */
    constructor(parcel: Parcel) : this()

    fun trackPage() {
        TrackingManager.trackState(
            "Form 2 registrazione bimodal",
            TrackingManager.createCommonPageTrackingData(
                CDV_REGISTRAZIONE,
                CDV_STEP_FLUSSO,
                "1"
            )
        )
    }

    fun trackAction_Form2ErrorDateBimodal(errorMsg: String, errorInput: String) {
        TrackingManager.AUTH.trackAction_Form2ErrorDateBimodal(errorMsg, errorInput)
    }

    fun trackAction_CTARegistrationContinueBimodal() {
        TrackingManager.trackAction(
            "CTA Reg. Bim. 2 Continua",
            TrackingManager.createCommonActionTrackingData(
                "Registrazione",
                "Step 8. CTA Continua",
                "1"
            )
        )
    }

    /**
     * The error is sent as a page state with an empty third argument, with the caller's message
     * under Msg Errore and evErroreSistema set.
     */
    fun trackAction_RegistrationBimodalSystemError(errorMsg: String) {
        TrackingManager.trackState(
            "Errore sistema",
            TrackingManager.createCommonPageTrackingData(
                CDV_REGISTRAZIONE,
                "Step 3. Form 1 reg. bimodal",
                ""
            ).apply {
                put("Msg Errore", errorMsg)
                put("evErroreSistema", "1")
            }
        )
    }

    fun trackPage_EmailAlreadyRegisteredDialog(errorMsg: String) {
        TrackingManager.AUTH.trackPage_EmailAlreadyRegisteredDialog(CDV_STEP_FLUSSO, errorMsg)
    }

    fun trackAction_EmailAlreadyRegisteredSignIn(errorMsg: String) {
        TrackingManager.AUTH.trackAction_EmailAlreadyRegisteredSignIn(CDV_STEP_FLUSSO, errorMsg)
    }

    fun trackAction_EmailAlreadyRegisteredRetrieveCredentials(errorMsg: String) {
        TrackingManager.AUTH.trackAction_EmailAlreadyRegisteredRetrieveCredentials(CDV_STEP_FLUSSO, errorMsg)
    }

    suspend fun trackState_PaginaIndirizzoEmail() {
        TrackingManager.trackState(STATE_PAGINA_INDIRIZZO_EMAIL, CDV_REGISTRAZIONE, CDV_STEP_FLUSSO)
    }

    suspend fun trackAction_TapSuCTACartaInsiemePiu() {
        TrackingManager.trackAction(ACTION_TAP_SU_CTA_CARTA_INSIEME_PIU, CDV_REGISTRAZIONE, CDV_STEP_FLUSSO)
    }

    suspend fun trackAction_TapSuCTASoloAppESiti() {
        TrackingManager.trackAction(ACTION_TAP_SU_CTA_SOLO_APP_E_SITI, CDV_REGISTRAZIONE, CDV_STEP_FLUSSO)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * The companion object doubles as the Parcelable.Creator, named CREATOR as Android requires.
     * It also holds the private label constants used by the methods above.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationBimodalCredentialsTrackingHelper> {
        private const val CDV_REGISTRAZIONE = "Registrazione"
        private const val CDV_STEP_FLUSSO = "Step 7. Form 2 reg. bimodal"
        private const val STATE_PAGINA_INDIRIZZO_EMAIL = "Indirizzo email"
        private const val ACTION_TAP_SU_CTA_CARTA_INSIEME_PIU = "Indirizzo email_CTA utilizza per Carta Insieme Più"
        private const val ACTION_TAP_SU_CTA_SOLO_APP_E_SITI = "Indirizzo email_CTA utilizza per app/siti"

        /**
         * Returns a fresh instance whatever the parcel contains, via the parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationBimodalCredentialsTrackingHelper {
            return RegistrationBimodalCredentialsTrackingHelper(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationBimodalCredentialsTrackingHelper?> {
            return arrayOfNulls(size)
        }
    }

}
