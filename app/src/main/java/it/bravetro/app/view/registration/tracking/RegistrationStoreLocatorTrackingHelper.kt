/*
 * Reports analytics for choosing a favourite store during registration: the store list page, the
 * search bar tap, selecting a store, setting it as favourite and the notice for stores that cannot
 * issue the dematerialized card. The private helpers prefix every event with the registration flow
 * name and evStepFlusso1. The nested object turns off tracking of the shared address search
 * dialog.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Bundle
import it.bravetro.app.tracking.CommonTrackingData
import it.bravetro.app.tracking.StepFlusso
import it.bravetro.app.tracking.TrackingData
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper

class RegistrationStoreLocatorTrackingHelper {

    /**
     * Declared as a member extension, so it can be called only within this class's scope; true
     * gives "Si", false gives "No".
     */
    fun Boolean.toSiNo() =
            if (this) "Si" else "No"

    private fun trackState(name: String, contextData: TrackingData) =
            TrackingManager.trackState(
                    name,
                    (CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1 + contextData).asMap
            )

    private fun trackAction(name: String, contextData: TrackingData) =
            TrackingManager.trackAction(
                    name,
                    (CommonRegistrationTrackingData.nomeFlussoRegistrazione + CommonTrackingData.evStepFlusso1 + contextData).asMap
            )

    /**
     * The store count is sent as text, for example 12 becomes "12".
     */
    fun statePage(storeCount: Int) =
            trackState(
                    "Scegli pdv",
                    StepFlusso("Step 5. Scelta pdv") + TrackingData("N. pdv", storeCount.toString())
            )

    fun tapSearchBar() =
            trackAction(
                    "BARRA Ricerca pdv",
                    StepFlusso("Step 5a. Avvio ricerca pdv")
            )

    /**
     * Example: a map-mode tap on a geolocated store with null IDs and card emission allowed sends
     * Suggeriti da geo, Mappa, two empty IDs and Si.
     */
    fun tapStoreCard(
            storeLocatorMapMode: Boolean,
            anacanId: String?,
            fromGeolocation: Boolean,
            cooperativeCode: String?,
            canEmitTogetherCard: Boolean
    ) =
            trackAction(
                    "BOX Selezione pdv",
                    StepFlusso("Step 6. Selezione pdv") +
                            TrackingData("Lista pdv", if (fromGeolocation) "Suggeriti da geo" else "Risultati di ricerca") +
                            TrackingData("Modalità visualizzazione Store Locator", if (storeLocatorMapMode) "Mappa" else "Lista") +
                            TrackingData("IDNegozio", anacanId ?: "") +
                            TrackingData("IDCooperativa", cooperativeCode ?: "") +
                            TrackingData("Pdv Abilitato Carta", canEmitTogetherCard.toSiNo())
            )

    fun tapCTASetAsFavourite() =
            trackAction(
                    "CTA Imposta preferito",
                    StepFlusso("Step 7. Imposta pdv preferito") + TrackingData("evImpostaPdv", "1") + CommonTrackingData.evStepFlusso1
            )

    fun stateStoreNotEnabledForDematerializedCard() =
            trackState(
                    "Modale pdv no emissione carta",
                    StepFlusso("Step 6. Selezione pdv") + CommonTrackingData.evStepFlusso1
            )

    /**
     * A search dialog tracker whose page, search and choose hooks send nothing, for use where
     * address search events should not be reported.
     */
    object DisableAddressSearchBarTracking : ASearchAddressDialogFragmentTrackingHelper() {
        override fun trackPage(savedInstanceState: Bundle?) {
            // Intentionally not tracked
        }

        override fun trackAction_CTAserchPdv(address: String) {
            // Intentionally not tracked
        }

        override fun trackAction_ChoosePdv(address: String) {
            // Intentionally not tracked
        }
    }
}
