package it.bravetro.app.view.addcard.trackings

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper

class AddCardAgreementsFragmentTrackingHelper: AAgreementsFragmentTrackingHelper() {

	override fun trackPage(savedInstanceState: Bundle?) {
		TrackingManager.trackState(
			"Consensi",
			TrackingManager.createCommonPageTrackingData(
				"Digitalizzazione Carta",
				"Step 5. Consensi",
				"1"
			)
		)
	}

	/**
	 * Consents a to d are read by position from agreementsSelectionList[0..3]. Missing entries
	 * and nulls are dropped, and extra entries are ignored. Example: [true, null, false, true]
	 * sends a=si, c=no, d=si.
	 */
	override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
		TrackingManager.trackAction(
			"CTA Continua Consensi",
			"Digitalizzazione Carta",
			"Step 6. CTA Continua consensi",
			"1",
			*sequenceOf("a", "b", "c", "d").map { "Consenso $it" }
				.mapIndexed { index, consentName -> Pair(consentName, agreementsSelectionList.getOrNull(index)) }
				.mapNotNull { (s, b) -> if (b != null) Pair(s, if (b) "si" else "no") else null }
				.toList().toTypedArray()
		)
	}

	override fun trackSubmitError(errorMsg: String) {
		// Submit errors are not tracked in this flow
	}

}
