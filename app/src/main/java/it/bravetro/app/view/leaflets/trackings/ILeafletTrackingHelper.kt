/*
 * Declares the leaflet tracking events for toggling favourites, heart taps by guests or at the
 * saved-store limit, and product card taps; each returns a coroutine Job that callers can join or
 * cancel.
 */
package it.bravetro.app.view.leaflets.trackings

import kotlinx.coroutines.Job

interface ILeafletTrackingHelper {
    /**
     * isAddFromDialog defaults to false, so non-dialog callers can omit it.
     */
    fun tapAggiungiORimuoviAPreferiti(uuid: String, leafletIdParam: String, anacanIdParam: String, isFromLeaflet: Boolean, isAddFromDialog: Boolean = false): Job

    fun tapIconaCuoreLimiteNegoziSalvati(uuid: String, leafletIdParam: String, anacanIdParam: String): Job

    fun tapIconaCuoreGuest(uuid: String, leafletIdParam: String, anacanIdParam: String): Job

    fun tapSuCardProdotto(uuid: String, leafletId: String, anacanId: String, isLowFixed: Boolean = false): Job
}
