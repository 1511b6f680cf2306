/*
 * Sends the tracking events of the add-card completion screen: one page state and two CTA actions,
 * all under the "Digitalizzazione Carta" flow.
 */
package it.bravetro.app.view.addcard.trackings

import it.bravetro.app.tracking.TrackingManager

class AddCardCompletedFragmentTrackingHelper {

	fun trackPage_ConfermaDigitalizzazioneCarta() {
		TrackingManager.trackState(
			"Conferma digitalizzazione carta",
			TrackingManager.createCommonPageTrackingData(
				"Digitalizzazione Carta",
				"End. Digitalizzazione Carta",
				"1",
			).apply {
				// Extra flag marking a completed digitalization, added on top of the common page
				// data.
				put("evDigitalizzazione", "1")
			}
		)
	}

	/**
	 * The CTA actions pass empty step and third values, unlike the page state.
	 */
	fun trackAction_CTA_FindOut_how_it_works() {
		TrackingManager.trackAction(
			"CTA Scopri come funziona",
			TrackingManager.createCommonActionTrackingData(
				"Digitalizzazione Carta",
				"",
				""
			)
		)
	}

	fun trackAction_CTA_Continue_Navigation() {
		TrackingManager.trackAction(
			"CTA Continua navigazione",
			TrackingManager.createCommonActionTrackingData(
				"Digitalizzazione Carta",
				"",
				""
			)
		)
	}

}
