/*
 * Sends analytics for the optician and parapharmacy department screens through the static
 * TrackingManager. Taps on the store-search buttons, the optician card and the parapharmacy
 * leaflet go out as trackAction events, with the exit link and leaflet id as extra key-value
 * pairs, and page views go out as trackState events. The class keeps no state, so its calls can
 * come in any order.
 */
package it.bravetro.app.view.yourstores.trackings

import it.bravetro.app.tracking.TrackingManager

import javax.inject.Inject

class SpecializedDepartmentTrackingHelper @Inject constructor() {
    /////////////////////////////////
    //////      ACTION         //////
    /////////////////////////////////
    fun trackAction_TapCTASeachStoreOptician() {
        TrackingManager.trackAction("Ottico_CTA Cerca Negozio")
    }

    fun trackAction_TapItemCardOptician(exitLink: String) {
        TrackingManager.trackAction("ITEM Card Ottico", null, null, null, "Exit Link" to exitLink)
    }

    fun trackAction_TapCTASeachStoreParapharmacy() {
        TrackingManager.trackAction("Parafarmacia_CTA Cerca Negozio")
    }

    /**
     * The leaflet tap carries two pairs, so the exit link and IDVolantino are sent together in one
     * event rather than in two.
     */
    fun trackAction_TapItemLeafletParapharmacy(exitLink: String, idVolantino: String) {
        TrackingManager.trackAction("ITEM Volantino Parafarmacia", null, null, null, "Exit Link" to exitLink, "IDVolantino" to idVolantino)
    }

    /////////////////////////////////
    //////       PAGE          //////
    /////////////////////////////////
    fun trackState_PageOptician() {
        TrackingManager.trackState("Scheda Ottico")
    }

    fun trackState_PageParapharmacy() {
        TrackingManager.trackState("Scheda Parafarmacia")
    }
}
