/*
 * Sends analytics events for the prize products list: the catalog state view, plus actions for
 * browsing, the PIN and participation buttons, and a tap on a prize item. Button events that lead
 * to a url pass it under "Exit Link". The item tap passes the product title as a products string.
 */
package it.bravetro.app.view.mipremio.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.tracking.bundle.MiPremioProductDataTrackingBundle
import javax.inject.Inject

class MipremioProductListTrackingHelper @Inject constructor() {
    fun onBrowseCatalogSelected() {
        TrackingManager.trackAction(
            actionName = "CTA Sfoglia catalogo",
        )
    }

    fun onAwardWithPinSelected(url: String) {
        TrackingManager.trackAction(
            actionName = "CTA Richiedi premio con PIN",
            contextData =
                *arrayOf("Exit Link" to url),
        )
    }

    fun onHowToParticipateSelected(url: String) {
        TrackingManager.trackAction(
            actionName = "CTA Come partecipare",
            contextData =
                *arrayOf("Exit Link" to url),
        )
    }

    /**
     * Builds the product string without the addProdView argument. This matches the detail helper's
     * action events but not its state events.
     */
    fun trackAction_TapSuItemPremio(productTitle: String) {
        TrackingManager.trackAction(
            actionName = "ITEM Premio",
            contextData =
                *arrayOf(
                    "&&products" to
                        MiPremioProductDataTrackingBundle.fromMiPremioReward(productTitle).toStringForMiPremioProduct(),
                ),
        )
    }

    fun miPremioCatalog() {
        TrackingManager.trackState("Catalogo premi")
    }
}
