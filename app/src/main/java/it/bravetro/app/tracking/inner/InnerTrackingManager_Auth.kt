/*
 * Builds analytics payloads for the login and registration screens and passes each one to
 * TrackingManager. Each function starts from a common data map made by TrackingManager and fills
 * in screen category, screen name and flow name. It then adds event-specific keys through also,
 * before the map goes to trackAction or trackState. Error dialogs are recorded as states flagged
 * with evErroreSistema, while the buttons inside them are recorded as actions flagged with
 * evErroreDati. Both carry the same message and step, so a button press can be matched to its
 * dialog. The functions share no state and may be called in any order.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager

object InnerTrackingManager_Auth {

    /**
     * The same action name is reported from two places, and fromTooManyAttempts picks the
     * category: true gives "Dialog max tentativi" and false gives "Login". Screen and flow names
     * are left empty, and the URL is added under Exit Link.
     */
    fun trackAction_LinkRecoveryPswLogin(url: String, fromTooManyAttempts: Boolean) = TrackingManager.trackAction(
        "LINK Recupero Psw",
        TrackingManager.createCommonActionTrackingData(
            screenCategory = if (fromTooManyAttempts) {
                "Dialog max tentativi"
            }
            else {
                "Login"
            },
            screenName = "",
            flowName = ""
        ).also {
            it["Exit Link"] = url
        }
    )

    fun trackAction_LinkRecoveryEmailLogin(url: String) = TrackingManager.trackAction(
        "LINK Recupero Email",
        TrackingManager.createCommonPageTrackingData(
            screenCategory = "Login",
            screenName = "",
            flowName = ""
        ).also {
            it["Exit Link"] = url
        }
    )

    /**
     * Each consent becomes "Si", "No" or null and keeps its list position. Position 0 maps to
     * Consenso A and position 3 maps to Consenso D.
     */
    fun trackAction_CTAcontinueConsents(consents: List<Boolean?>) {
        val selectedConsents = consents.map {
            when (it) {
                true -> "Si"
                false -> "No"
                else -> null
            }
        }
        TrackingManager.trackAction(
            "CTA Continua Consensi",
            TrackingManager.createCommonActionTrackingData(
                screenCategory = "Registrazione",
                screenName = "Step 9. CTA Continua consensi",
                flowName = "1"
            ).also {
                // A null or missing entry leaves its key out instead of sending an empty value,
                // and entries past the fourth are ignored. For [true, null, false] the payload
                // gets only Consenso A = Si and Consenso C = No.
                selectedConsents.getOrNull(0)?.let { consent ->
                    it["Consenso A"] = consent
                }
                selectedConsents.getOrNull(1)?.let { consent ->
                    it["Consenso B"] = consent
                }
                selectedConsents.getOrNull(2)?.let { consent ->
                    it["Consenso C"] = consent
                }
                selectedConsents.getOrNull(3)?.let { consent ->
                    it["Consenso D"] = consent
                }
            }
        )
    }

    /**
     * Records a validation error on the bimodal second form, with the shown message and the input
     * it refers to.
     */
    fun trackAction_Form2ErrorDateBimodal(errorMsg: String, errorInput: String) =
        TrackingManager.trackAction(
            "Errore dati",
            TrackingManager.createCommonActionTrackingData(
                screenCategory = "Registrazione",
                screenName = "Step 7. Form 2 reg. bimodal",
                flowName = ""
            ).also {
                // The flag is set to the string "1" to mark that a data error occurred in this
                // event.
                it["evErroreDati"] =
                    "1"
                it["Msg Errore"] = errorMsg
                it["Input Errore"] = errorInput
            }
        )

    /**
     * Uses the same action name, flow name and consent mapping as trackAction_CTAcontinueConsents.
     * Only the screen name differs, so that field alone tells the two registration paths apart.
     */
    fun trackAction_CTAcontinueConsentsBimodal(consents: List<Boolean?>) {
        val selectedConsents = consents.map {
            when (it) {
                true -> "Si"
                false -> "No"
                else -> null
            }
        }
        TrackingManager.trackAction(
            "CTA Continua Consensi",
            TrackingManager.createCommonActionTrackingData(
                screenCategory = "Registrazione",
                screenName = "Step 13. CTA Continua consensi",
                flowName = "1"
            ).also {
                selectedConsents.getOrNull(0)?.let { consent ->
                    it["Consenso A"] = consent
                }
                selectedConsents.getOrNull(1)?.let { consent ->
                    it["Consenso B"] = consent
                }
                selectedConsents.getOrNull(2)?.let { consent ->
                    it["Consenso C"] = consent
                }
                selectedConsents.getOrNull(3)?.let { consent ->
                    it["Consenso D"] = consent
                }
            }
        )
    }

    /**
     * flowStep comes from the caller, so the same dialog can be reported from whichever
     * registration step found the duplicate email.
     */
    fun trackPage_EmailAlreadyRegisteredDialog(flowStep: String, errorMsg: String) =
        TrackingManager.trackState(
            stateName = "Errore sistema",
            contextData = TrackingManager.createCommonPageTrackingData(
                screenCategory = "Registrazione",
                screenName = flowStep,
                flowName = ""
            ).also {
                // Marks a system error on the page view; the two buttons of this dialog report
                // evErroreDati instead.
                it["evErroreSistema"] =
                    "1"
                it["Msg Errore"] = errorMsg
            }
        )

    /**
     * Pairs with trackAction_EmailAlreadyRegisteredRetrieveCredentials. Both take the dialog's
     * step and message so the chosen button lines up with the view recorded by
     * trackPage_EmailAlreadyRegisteredDialog.
     */
    fun trackAction_EmailAlreadyRegisteredSignIn(
        flowStep: String,
        errorMsg: String
    ) = TrackingManager.trackAction(
        "Errore Email già in uso - Accedi",
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Registrazione",
            screenName = flowStep,
            flowName = ""
        ).also {
            it["evErroreDati"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

    fun trackAction_EmailAlreadyRegisteredRetrieveCredentials(
        flowStep: String,
        errorMsg: String
    ) = TrackingManager.trackAction(
        "Errore Email già in uso - Recupera credenziali",
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Registrazione",
            screenName = flowStep,
            flowName = ""
        ).also {
            it["evErroreDati"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

    /**
     * Same shape as the email dialog, but the screen name is fixed to the first bimodal form step
     * because no step is passed in. The two card actions below use the same fixed step.
     */
    fun trackPage_CardAlreadyRegisteredDialog(
        errorMsg: String
    ) = TrackingManager.trackState(
        stateName = "Errore sistema",
        contextData = TrackingManager.createCommonPageTrackingData(
            screenCategory = "Registrazione",
            screenName = "Step 3. Form 1 reg. bimodal",
            flowName = ""
        ).also {
            it["evErroreSistema"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

    fun trackAction_CardAlreadyRegisteredSignIn(
        errorMsg: String
    ) = TrackingManager.trackAction(
        "Errore Carta già registrata - Accedi",
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Registrazione",
            screenName = "Step 3. Form 1 reg. bimodal",
            flowName = ""
        ).also {
            it["evErroreDati"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

    fun trackAction_CardAlreadyRegisteredRetrieveCredentials(
        errorMsg: String
    ) = TrackingManager.trackAction(
        "Errore Carta già registrata - Recupera credenziali",
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Registrazione",
            screenName = "Step 3. Form 1 reg. bimodal",
            flowName = ""
        ).also {
            it["evErroreDati"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

}
