/*
 * Tracks the card-possession question of the add-card flow: the page view and the NO and YES
 * answers, all with the same flow and step labels and value "1".
 */
package it.bravetro.app.view.addcard.trackings

import it.bravetro.app.tracking.TrackingManager

class AddCardStartTrackingHelper {

	fun trackPageRequestCardPossession() {
		TrackingManager.trackState(
			"Richiesta possesso carta",
			TrackingManager.createCommonActionTrackingData(
				"Digitalizzazione Carta",
				"Richiesta possesso carta",
				"1"
			)
		)
	}

	/**
	 * Called for the NO answer; the method below covers YES.
	 */
	fun trackAction_AccessRegistrationNoCardCTA() {
		TrackingManager.trackAction(
			"Possesso carta_CTA NO",
			TrackingManager.createCommonActionTrackingData(
				"Digitalizzazione Carta",
				"Richiesta possesso carta",
				"1"
			)
		)
	}

	fun trackAction_CTARegistrationSiCard() {
		TrackingManager.trackAction(
			"Possesso carta_CTA SI",
			TrackingManager.createCommonActionTrackingData(
				"Digitalizzazione Carta",
				"Richiesta possesso carta",
				"1"
			)
		)
	}

}
