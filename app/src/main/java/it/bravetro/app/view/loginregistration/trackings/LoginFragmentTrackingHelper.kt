/*
 * Sends analytics events for the login screen through TrackingManager: screen views go out as
 * states via trackState, and user taps and errors go out as actions via trackAction. Most methods
 * build base data with TrackingManager's common page or action builder, passing the "Login"
 * context and a step label. Some then add event-specific keys such as an error message, the
 * failing input or an exit link before sending. trackUserInfoBundle instead sends the context data
 * built by the bundle it receives. The class keeps no state, so its methods can be called in any
 * order.
 */
package it.bravetro.app.view.loginregistration.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.StartupLoginContextDataBundle
import it.bravetro.app.tracking.interfaces.ITrackingUserInfoBundleHelper

class LoginFragmentTrackingHelper : ITrackingUserInfoBundleHelper {

    /**
     * Constants shared by the methods below; CDV_EV ("1") is passed as the flag value for steps
     * and is also written into the evErroreDati and evErroreSistema keys.
     */
    companion object {
        //CDV
        const val CDV_LOGIN = "Login"
        const val CDV_EV = "1"
        const val CDV_STEP_FLUSSO = "Modale profilo non attivo"

        //Azione
        const val ACTION_REGISTRATI = "LINK Registrati"
        const val ACTION_CONTATTACI = "LINK Contattaci"
    }

    fun trackPage_() =
        TrackingManager.trackState(
            "Form Login",
            TrackingManager.createCommonPageTrackingData(
                CDV_LOGIN,
                "Step1. Dati Login",
                CDV_EV
            )
        )

    /**
     * Data-entry error: the base action data gets an empty flag, then evErroreDati is set to "1"
     * and the message and the rejected input are stored under their own keys.
     */
    fun trackAction_ErrorDateLogin(errorMsg: String, errorInput: String) {
        val data = TrackingManager.createCommonActionTrackingData(CDV_LOGIN, "Step1. Dati Login", "")
        data["evErroreDati"] = CDV_EV
        data["Msg Errore"] = errorMsg
        data["Input Errore"] = errorInput

        TrackingManager.trackAction("Errore dati", data)
    }

    fun trackAction_CTALoginPostCompilation() =
        TrackingManager.trackAction(
            "CTA Login post compilazione",
            TrackingManager.createCommonActionTrackingData(
                CDV_LOGIN,
                "Step 1a. CTA Login",
                CDV_EV
            )
        )

    /**
     * The outbound url is stored under "Exit Link" after the base data is built; the Google
     * variant below differs only in its step text and action name.
     */
    fun trackAction_LinkAccessFacebookLogin(url: String) {
        val data = TrackingManager.createCommonActionTrackingData(
            CDV_LOGIN,
            "Step 1b. Accesso FB",
            CDV_EV
        )
        data["Exit Link"] = url

        TrackingManager.trackAction("Link Accesso Facebook", data)
    }


    fun trackAction_LinkAccessGoogleLogin(url: String) {
        val data = TrackingManager.createCommonActionTrackingData(
            CDV_LOGIN,
            "Step 1b. Accesso Google",
            CDV_EV
        )
        data["Exit Link"] = url

        TrackingManager.trackAction("Link Accesso Google", data)
    }

    /**
     * A system error is sent as a state rather than an action, so its base data comes from the
     * page builder, and the flag key is evErroreSistema instead of evErroreDati.
     */
    fun trackAction_ErrorSystemLogin(errorMsg: String) {
        val data = TrackingManager.createCommonPageTrackingData(
            CDV_LOGIN,
            "Step1a. Invio dati Login",
            ""
        )
        data["evErroreSistema"] = CDV_EV
        data["Msg Errore"] = errorMsg

        TrackingManager.trackState("Errore sistema", data)
    }

    /**
     * Implements the interface by sending the "Login" state with whatever context data the bundle
     * builds, without the common page data builder.
     */
    override fun trackUserInfoBundle(bundle: StartupLoginContextDataBundle) =
        TrackingManager.trackState(
            "Login",
            bundle.createContextData()
        )

    /**
     * Sent with the action name only, so it carries no "Login" context or step.
     */
    fun trackAction_RstPsw_Salva_nuova_password() =
        TrackingManager.trackAction("PSW_Salva nuova password")

    /**
     * This method and the next pass the context value directly as the second argument instead of a
     * prebuilt data map.
     */
    fun trackAction_TapSuLinkContattaci() =
        TrackingManager.trackAction(
            ACTION_CONTATTACI,
            CDV_LOGIN
        )

    fun trackAction_TapSuLinkRegistrati() =
        TrackingManager.trackAction(
            ACTION_REGISTRATI,
            CDV_LOGIN
        )

    /**
     * The only method that uses CDV_STEP_FLUSSO; it passes the context, step and flag as separate
     * arguments.
     */
    fun trackAction_resendEmail() =
        TrackingManager.trackAction(
            "LINK Reinvio email",
            CDV_LOGIN,
            CDV_STEP_FLUSSO,
            CDV_EV
        )

}
