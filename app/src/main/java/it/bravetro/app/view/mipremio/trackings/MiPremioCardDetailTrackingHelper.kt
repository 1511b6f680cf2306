/*
 * Sends analytics events for the prize detail screen through TrackingManager: two state events,
 * one per screen, and two action events for its buttons. Each event carries the product title
 * under the "&&products" key, turned into a string by MiPremioProductDataTrackingBundle. The class
 * keeps no state, so its methods can be called in any order.
 */
package it.bravetro.app.view.mipremio.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.bundle.MiPremioProductDataTrackingBundle
import javax.inject.Inject

class MiPremioCardDetailTrackingHelper @Inject constructor() {
    /**
     * Both state events pass addProdView = true to the bundle factory and to its
     * string form. Keep the two flags matching.
     */
    fun localAwardDialog(productTitle: String) {
        TrackingManager.trackState(
            stateName = "Schermata codice premio",
            contextData =
                *arrayOf(
                    "&&products" to
                        MiPremioProductDataTrackingBundle.fromMiPremioReward(
                            productTitle,
                            addProdView = true,
                        ).toStringForMiPremioProduct(addProdView = true),
                ),
        )
    }

    /**
     * Uses the same bundle flags as localAwardDialog, and only the state name differs. A change to
     * the product string should be made in both methods.
     */
    fun trackState_SchedaDettaglioPremio(productTitle: String) {
        TrackingManager.trackState(
            stateName = "Scheda dettaglio premio",
            contextData =
                *arrayOf(
                    "&&products" to
                        MiPremioProductDataTrackingBundle.fromMiPremioReward(
                            productTitle,
                            addProdView = true,
                        ).toStringForMiPremioProduct(
                            addProdView = true,
                        ),
                ),
        )
    }

    /**
     * Unlike the state events, this builds the product string without the addProdView argument. It
     * also adds the url as a second pair under "Exit Link".
     */
    fun trackAction_TapSuCTARichiediPremioConPin(productTitle: String, url: String) {
        TrackingManager.trackAction(
            actionName = "Scheda dettaglio premio_CTA Richiedi premio con PIN",
            contextData =
                *arrayOf(
                    "&&products" to
                        MiPremioProductDataTrackingBundle.fromMiPremioReward(productTitle).toStringForMiPremioProduct(),
                    "Exit Link" to url,
                ),
        )
    }

    /**
     * Sends the same product string as the PIN action but no exit link, because this method takes
     * no url.
     */
    fun trackAction_TapSuCTAScopriComePrenotarePremio(productTitle: String) {
        TrackingManager.trackAction(
            actionName = "Scheda dettaglio premio_CTA Scopri come prenotare il premio",
            contextData =
                *arrayOf(
                    "&&products" to
                        MiPremioProductDataTrackingBundle.fromMiPremioReward(productTitle).toStringForMiPremioProduct(),
                ),
        )
    }
}
