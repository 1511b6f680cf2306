/*
 * Sends analytics events for linking a Facebook or Google account during login. Each provider has
 * a page state for the association request, a confirm action and a cancel action, and there is one
 * resend-email action. Every method builds common page or action data with the literal "Login"
 * context and passes it straight to TrackingManager. The class keeps no state.
 */
package it.bravetro.app.view.loginregistration.trackings

import it.bravetro.app.tracking.TrackingManager

class LoginSocialAssociatedUserFragmentTrackingHelper{

    fun trackPage() =
        TrackingManager.trackState(
            "Associa Facebook",
            TrackingManager.createCommonPageTrackingData(
                "Login",
                "Step 1b.1 Richiesta associazione FB",
                "1"
            )
        )

    fun trackAction_CTAfacebookAccessOkLogin() =
        TrackingManager.trackAction(
            "CTA ok accesso Facebook",
            TrackingManager.createCommonActionTrackingData(
                "Login",
                "Step 1.b.2 Associazione FB ok",
                "1"
            )
        )

    /**
     * Unlike the confirm action above, the cancel action sends an empty step and an empty flag.
     */
    fun trackAction_CTAfacebookAccessUndoLogin() =
        TrackingManager.trackAction(
            "CTA annulla accesso Facebook",
            TrackingManager.createCommonActionTrackingData(
                "Login",
                "",
                ""
            )
        )

    /**
     * The Google methods mirror the Facebook ones above: the page and confirm methods carry a step
     * and "1", and the cancel method sends empty values.
     */
    fun trackpage_AssociationGoogle() =
            TrackingManager.trackState(
                    "Associa Google",
                    TrackingManager.createCommonPageTrackingData(
                            "Login",
                            "Step1.b.1 Richiesta associazione Google",
                            "1"
                    )
            )

    fun trackAction_CtaOK_AccessoGoogle() =
            TrackingManager.trackAction(
                    "CTA ok accesso Google",
                    TrackingManager.createCommonActionTrackingData(
                            "Login",
                            "Step1.b.2 Associazione Google ok",
                            "1"
                    )
            )

    fun track_Action_Cta_AnnullaGoogle() =
            TrackingManager.trackAction(
                    "CTA annulla accesso Google",
                    TrackingManager.createCommonActionTrackingData(
                            "Login",
                            "",
                            ""
                    )
            )

    /**
     * Like the cancel actions, this sends empty step and flag values under the "Login" context.
     */
    fun trackAction_LinkReinvioEmailLogin()=

        TrackingManager.trackAction(
            "Link re-invio email",
            TrackingManager.createCommonActionTrackingData(
                "Login",
                "",
                ""
            )
        )
}
