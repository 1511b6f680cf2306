/*
 * Tracks step 4 of the registered-user card subscription, reached once the card is created: page
 * view, continue CTA and system errors, through the TrackingManager.CARD helpers.
 */
package it.bravetro.app.view.addcard.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.cardrequest.cartainsieme.trackings.ACardRequestFinalStepFragmentTrackingHelper

class CardRequestFinalStepFragmentTrackingHelper: ACardRequestFinalStepFragmentTrackingHelper() {

	override fun trackPage(savedInstanceState: Bundle?) {
		TrackingManager.CARD.trackPage_CardRequestFlow("Carta insieme creata correttamente", "Step 4. Carta Insieme creata")
	}

	override fun trackAction_ContinueCTAClick() {
		TrackingManager.CARD.trackAction_CardRequestFlow("Carta insieme creata_CTA Prosegui", "Step 4. Carta Insieme creata")
	}

	/**
	 * Not an override of the base class, so callers must hold this concrete type to use it.
	 */
	fun trackState_SystemError(errorMsg: String) {
		TrackingManager.CARD.trackState_CardRequestSystemError(
			"Sottoscrizione Carta Insieme utente registrato",
			"Step 4. Carta Insieme creata",
			errorMsg
		)
	}

}
