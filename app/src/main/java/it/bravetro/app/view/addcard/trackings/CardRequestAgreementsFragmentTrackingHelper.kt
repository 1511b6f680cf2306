package it.bravetro.app.view.addcard.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

class CardRequestAgreementsFragmentTrackingHelper: AAgreementsFragmentTrackingHelper() {

	override fun trackPage(savedInstanceState: Bundle?) {
		TrackingManager.CARD.trackPage_CardRequestFlow("Carta Insieme_Consensi", "Step 3. Consensi")
	}

	/**
	 * Same positional mapping as the add-card consents: four entries read by index, missing ones and nulls dropped,
	 * booleans sent as "si"/"no". Only the action, flow and step labels differ.
	 */
	override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
		TrackingManager.trackAction(
			"Carta Insieme_Consensi_CTA Conferma",
			"Sottoscrizione Carta Insieme utente registrato",
			"Step 3. Consensi",
			"1",
			*sequenceOf("a", "b", "c", "d").map { "Consenso $it" }
				.mapIndexed { index, consentName -> Pair(consentName, agreementsSelectionList.getOrNull(index)) }
				.mapNotNull { (s, b) -> if (b != null) Pair(s, if (b) "si" else "no") else null }
				.toList().toTypedArray()
		)
	}

	/**
	 * Unlike the add-card consents, a submit error here is reported as a Step 3 system error.
	 */
	override fun trackSubmitError(errorMsg: String) {
		TrackingManager.CARD.trackState_CardRequestSystemError(
			"Sottoscrizione Carta Insieme utente registrato",
			"Step 3. Consensi",
			errorMsg
		)
	}

}
