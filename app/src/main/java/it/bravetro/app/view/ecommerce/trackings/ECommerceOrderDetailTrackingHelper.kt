/*
 * Sends analytics events for the order detail screen through TrackingManager. There is one state
 * event for the page and one action each for the receipt CTA and the manage or reorder CTA. The
 * class keeps no state, so its methods can be called in any order.
 */
package it.bravetro.app.view.ecommerce.trackings

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.trackState
import it.bravetro.app.tracking.trackAction
import it.bravetro.app.view.ecommerce.state.EcommerceOrderDetailState
import javax.inject.Inject

/**
 * Classe di helper per il tracking delle funzionalità dell'orders details page
 */
class ECommerceOrderDetailTrackingHelper @Inject constructor() {

    fun dettaglioOrdine(uiState: EcommerceOrderDetailState) {
        // A null order state or a null code is sent as an empty string, so both context keys are
        // always present.
        TrackingManager.trackState(
            EcommerceTrackingConstants.STATE_DETTAGLIO_ORDINE, contextData = arrayOf(
                EcommerceTrackingConstants.CDN_STATO_ORDINE to uiState.state?.label.orEmpty(),
                EcommerceTrackingConstants.CDN_ID_ORDINE to uiState.code.orEmpty()
            )
        )
    }

    fun tapSuCtaScaricaLaRicevuta(uiState: EcommerceOrderDetailState) {
        // Sends the same state and id pair as dettaglioOrdine, but under the receipt action name.
        TrackingManager.trackAction(
            EcommerceTrackingConstants.ACTION_CTA_SCARICA_RICEVUTA, contextData = arrayOf(
                EcommerceTrackingConstants.CDN_STATO_ORDINE to uiState.state?.label.orEmpty(),
                EcommerceTrackingConstants.CDN_ID_ORDINE to uiState.code.orEmpty()
            )
        )
    }

    fun tapSuCtaGestisciOrdine(
        isOrderAgain: Boolean,
        state: String,
        orderId: String,
        exitLink: String
    ) {
        // The section is always the detail page, and exitLink is sent unchanged, without the
        // fromBravetroApp step used for the history CTA.
        TrackingManager.trackAction(
            if (isOrderAgain) EcommerceTrackingConstants.ACTION_CTA_ORDINA_DI_NUOVO
            else EcommerceTrackingConstants.ACTION_CTA_GESTISCI_ORDINE,
            contextData = arrayOf(
                EcommerceTrackingConstants.CDN_NOME_SEZIONE
                        to EcommerceTrackingConstants.CDV_DETTAGLIO_ORDINE,
                EcommerceTrackingConstants.CDN_STATO_ORDINE to state,
                EcommerceTrackingConstants.CDN_ID_ORDINE to orderId,
                EcommerceTrackingConstants.CDN_EXIT_LINK to exitLink
            )
        )
    }
}
