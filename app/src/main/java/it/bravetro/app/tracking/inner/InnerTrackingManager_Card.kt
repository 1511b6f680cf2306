/*
 * Reports analytics for the offline courtesy dialog and for the card subscription flows, all
 * through TrackingManager. The courtesy functions build a plain common map tagged with the Offline
 * case. The flow functions take page or action names and the step from the caller, and fix the
 * category for each card product. Each flow has matching page and action variants with the same
 * category and flow name.
 */
package it.bravetro.app.tracking.inner

import it.bravetro.app.tracking.TrackingManager

object InnerTrackingManager_Card {

    /**
     * The dialog view and its two buttons all use createCommonTrackingData, which takes no screen
     * fields. They set the same Cortesia_Caso value, so the three events group together.
     */
    fun trackPage_Courtesy_case_3() = TrackingManager.trackState(
        "Cortesia_Dialog",
        TrackingManager.createCommonTrackingData().also {
            it["Cortesia_Caso"] =
                "Offline"
        }
    )

    fun track_Action_case_3_offline() = TrackingManager.trackAction(
        "Cortesia_CTA Offline",
        TrackingManager.createCommonTrackingData().also {
            it["Cortesia_Caso"] =
                "Offline"
        }
    )

    fun track_Action_case_3_retry() = TrackingManager.trackAction(
        "Cortesia_CTA Riprova",
        TrackingManager.createCommonTrackingData().also {
            it["Cortesia_Caso"] =
                "Offline"
        }
    )

    /**
     * The category is fixed to the registered-user card subscription. flowName "1" is set here and
     * in the Più flow variants, so only the category separates the two products.
     */
    fun trackPage_CardRequestFlow(
        pageName: String,
        flowStep: String
    ) = TrackingManager.trackState(
        pageName,
        TrackingManager.createCommonPageTrackingData(
            screenCategory = "Sottoscrizione Carta Insieme utente registrato",
            screenName = flowStep,
            flowName = "1"
        )
    )

    fun trackAction_CardRequestFlow(
        actionName: String,
        flowStep: String
    ) = TrackingManager.trackAction(
        actionName,
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Sottoscrizione Carta Insieme utente registrato",
            screenName = flowStep,
            flowName = "1"
        )
    )

    fun trackPage_CardPlusRequestFlow(
        pageName: String,
        flowStep: String
    ) = TrackingManager.trackState(
        pageName,
        TrackingManager.createCommonPageTrackingData(
            screenCategory = "Sottoscrizione Carta Insieme Più",
            screenName = flowStep,
            flowName = "1"
        )
    )

    fun trackAction_CardPlusRequestFlow(
        actionName: String,
        flowStep: String
    ) = TrackingManager.trackAction(
        actionName,
        TrackingManager.createCommonActionTrackingData(
            screenCategory = "Sottoscrizione Carta Insieme Più",
            screenName = flowStep,
            flowName = "1"
        )
    )

    /**
     * The caller's flowName fills the screen category, while the flow name field itself is left
     * empty. errorMsg goes under Msg Errore, with evErroreSistema set to "1".
     */
    fun trackState_CardRequestSystemError(
        flowName: String,
        flowStep: String,
        errorMsg: String
    ) = TrackingManager.trackState(
        stateName = "Errore sistema",
        contextData = TrackingManager.createCommonPageTrackingData(
            screenCategory = flowName,
            screenName = flowStep,
            flowName = ""
        ).also {
            it["evErroreSistema"] =
                "1"
            it["Msg Errore"] = errorMsg
        }
    )

}
