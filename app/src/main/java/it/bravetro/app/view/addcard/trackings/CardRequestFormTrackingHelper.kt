/*
 * Implements the base form tracker for step 1 of the registered-user card subscription: page and
 * CTA events go through the TrackingManager.CARD flow helpers, while data errors are built by
 * hand. The mobile phone dialog shown from this form is tracked under the same step.
 */
package it.bravetro.app.view.addcard.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager

class CardRequestFormTrackingHelper: ACardRequestFormTrackingHelper() {

	override fun trackPage(savedInstanceState: Bundle?) {
		TrackingManager.CARD.trackPage_CardRequestFlow("Form Carta Insieme", "Step 1. Form Dati anagrafici")
	}

	override fun trackAction_ContinueCTAClick() {
		TrackingManager.CARD.trackAction_CardRequestFlow("Form Carta Insieme_CTA Prosegui", "Step 1. Form Dati anagrafici")
	}

	/**
	 * Builds common action data with an empty third value, then adds the error flag, message and
	 * offending input, so each invalid field is reported as its own action.
	 */
	override fun trackAction_CardRequestFormDataError(errorMsg: String, errorInput: String) {
		TrackingManager.trackAction(
			"Errore dati",
			TrackingManager.createCommonActionTrackingData(
				"Sottoscrizione Carta Insieme utente registrato",
				"Step 1. Form Dati anagrafici",
				""
			).apply {
				put("evErroreDati", "1")
				put("Msg Errore", errorMsg)
				put("Input Errore", errorInput)
			}
		)
	}

	override fun trackPage_MobilePhoneDialog(savedInstanceState: Bundle?) {
		TrackingManager.CARD.trackPage_CardRequestFlow("Numero di cellulare", "Step 1. Form Dati anagrafici")
	}

	override fun trackAction_EnterNumberCTAClick() {
		TrackingManager.CARD.trackAction_CardRequestFlow("Numero di cellulare_CTA Inserisci numero", "Step 1. Form Dati anagrafici")
	}

	override fun trackState_SystemError(errorMsg: String) {
		TrackingManager.CARD.trackState_CardRequestSystemError(
			"Sottoscrizione Carta Insieme utente registrato",
			"Step 1. Form Dati anagrafici",
			errorMsg
		)
	}

}
