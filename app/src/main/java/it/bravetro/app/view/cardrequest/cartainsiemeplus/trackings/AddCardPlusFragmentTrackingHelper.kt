/*
 * Sends tracking events for a card plus form screen whose page name, action name and flow step are
 * fixed at construction, so one class can serve several steps. The page and CTA calls forward
 * these values to the card plus flow, and the data-error action uses the flow step as its screen
 * name.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

class AddCardPlusFragmentTrackingHelper(
    private val pageName: String,
    private val actionName: String,
    private val flowStep: String
) : GenericTrackingHelper() {
    fun trackPage() {
        TrackingManager.CARD.trackPage_CardPlusRequestFlow(
            pageName = pageName,
            flowStep = flowStep
        )
    }

    fun trackAction_CTAClick() {
        TrackingManager.CARD.trackAction_CardPlusRequestFlow(
            actionName = actionName,
            flowStep = flowStep
        )
    }

    fun trackAction_CardPlusRequestFormDataError(errorMsg: String, errorInput: String) {
        TrackingManager.trackAction(
            actionName = "Errore dati",
            contextData = TrackingManager.createCommonActionTrackingData(
                screenCategory = "Sottoscrizione Carta Insieme Più",
                screenName = flowStep,
                flowName = "",
            ).apply {
                // Sets the error-event flag, then attaches the message and the input that failed.
                put("evErroreDati", "1")
                put("Msg Errore", errorMsg)
                put("Input Errore", errorInput)
            }
        )
    }
}
