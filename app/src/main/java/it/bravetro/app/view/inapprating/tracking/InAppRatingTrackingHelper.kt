/*
 * Sends analytics for the in-app rating sheet through TrackingManager: one state event when the
 * page is shown and two action events for its buttons. Each event carries the section attribute,
 * and the action names are built from the shared IN_APP_RATING prefix.
 */
package it.bravetro.app.view.inapprating.tracking

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.trackState
import javax.inject.Inject

class InAppRatingTrackingHelper @Inject constructor() {
	fun pageInAppRating(sectionName: InAppRatingSectionName) {
		TrackingManager.trackState(IN_APP_RATING, "Nome Sezione" to sectionName.value)
	}

	fun actionNotNow(sectionName: InAppRatingSectionName) {
		// The event name is the prefix joined to the button label with an underscore.
		TrackingManager.trackAction("${IN_APP_RATING}_CTA Non ora", "Nome Sezione" to sectionName.value)
	}

	fun actionGoToStore(sectionName: InAppRatingSectionName, exitLink: String) {
		// Adds the store link as a second attribute next to the section.
		TrackingManager.trackAction("${IN_APP_RATING}_CTA Vai allo store", "Nome Sezione" to sectionName.value, "Exit Link" to exitLink)
	}

	companion object {
		private const val IN_APP_RATING = "In app rating"
	}

	/**
	 * The value string, not the entry name, is what the tracker receives.
	 */
	enum class InAppRatingSectionName(val value: String) {
		LeafletsAndPromotions("Volantini e promozioni"),
		CouponDetailToList("Coup_Dettaglio buono_Offerte"),
		CouponDetailToHome("Coup_Dettaglio buono_HP"),
		CouponDetaiInDemCard("Coup_Dettaglio buono_LaTuaCarta"),
		MiPremioEAN("Schermata codice premio"),
		Profile("Profilo"),
		ECommerceOrders("Ordini Spesa online"),
		StoreDetail("Scheda Negozio"),
		HomePage("Home Page"),
		Unknown("");
	}
}
