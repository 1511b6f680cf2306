/*
 * Reports analytics for the bimodal registration screen where a loyalty card is added, mapping
 * each page view, button tap and validation error to a TrackingManager call with fixed flow and
 * step labels. The labels follow the flow order: the form at Step 3, the verify tap at Step 4, the
 * confirmation at Step 5 and the continue tap at Step 6, while data errors reuse the Step 3 label.
 * The three card-already-registered methods hold no labels of their own and forward straight to
 * TrackingManager.AUTH. The class is not Parcelable and keeps no state.
 */
package it.bravetro.app.view.registration.tracking

import it.bravetro.app.tracking.TrackingManager

/**
 * Implementazione del tracking per la view di aggiunta di una carta fedeltà
 */
class RegistrationBimodalAddCardTrackingHelper {


    fun trackPage_BimodalRegistration() {
        TrackingManager.trackState(
            "Form 1 registrazione bimodal",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Step 3. Form 1 reg. bimodal",
                "1"
            )
        )
    }

    fun trackPage_ConfirmBimodalRegistration() {
        TrackingManager.trackState(
            "Conferma registrazione carta",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Step 5. Verifica carta OK",
                "1"
            )
        )
    }

    /**
     * Error events pass an empty third argument and add evErroreDati, the message and the
     * offending input onto the map built by createCommonActionTrackingData. errorInput is recorded
     * as given.
     */
    fun trackAction_RegistrationBimodalErrorData(
        errorMsg: String,
        errorInput: String
    ) {
        TrackingManager
            .trackAction(
                "Errore dati",
                TrackingManager.createCommonActionTrackingData(
                    "Registrazione",
                    "Step 3. Form 1 reg. bimodal",
                    ""
                ).apply {
                    put("evErroreDati", "1")
                    put("Msg Errore", errorMsg)
                    put("Input Errore", errorInput)
                }
            )
    }

    fun trackAction_RegistrationBimodalCTAVerify() {
        TrackingManager
            .trackAction(
                "CTA Reg. Bim. Verifica",
                TrackingManager
                    .createCommonActionTrackingData(
                        "Registrazione",
                        "Step 4. CTA verifica dati",
                        "1"
                    )
            )
    }

    /**
     * Uses the same action name and step label as trackAction_RegistrationBimodalErrorData but
     * omits the Input Errore key, so the two events are told apart only by whether that key is
     * present.
     */
    fun trackAction_RegistrationBimodalErrorVerifyCard(errorMsg: String) {
        TrackingManager
            .trackAction(
                "Errore dati",
                TrackingManager
                    .createCommonActionTrackingData(
                        "Registrazione",
                        "Step 3. Form 1 reg. bimodal",
                        ""
                    )
                    .apply {
                        put("Msg Errore", errorMsg)
                        put("evErroreDati", "1")
                    }
            )
    }

    fun trackAction_RegistrationBimodalContinue() {
        TrackingManager
            .trackAction(
                "CTA Reg. Bim. 1 Continua",
                TrackingManager
                    .createCommonActionTrackingData(
                        "Registrazione",
                        "Step 6. CTA Continua",
                        "1"
                    )
            )
    }

    /**
     * Passes only the message; any flow or step labels for this event come from
     * TrackingManager.AUTH.
     */
    fun trackPage_CardAlreadyRegisteredDialog(errorMsg: String) {
        TrackingManager.AUTH.trackPage_CardAlreadyRegisteredDialog(errorMsg)
    }

    fun trackAction_CardAlreadyRegisteredSignIn(errorMsg: String) {
        TrackingManager.AUTH.trackAction_CardAlreadyRegisteredSignIn(errorMsg)
    }

    fun trackAction_CardAlreadyRegisteredRetrieveCredentials(errorMsg: String) {
        TrackingManager.AUTH.trackAction_CardAlreadyRegisteredRetrieveCredentials(errorMsg)
    }
}
