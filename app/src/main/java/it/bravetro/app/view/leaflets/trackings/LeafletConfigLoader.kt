/*
 * Fetches the leaflet configuration through the repository held by the shared
 * LeafletTrackingHelper, and is called like a function.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.model.remote.data.LeafletConfigResponse

/** Recupera la configurazione dei volantini. */
internal class LeafletConfigLoader(
    private val helper: LeafletTrackingHelper
) {
    suspend operator fun invoke(): LeafletConfigResponse =
        helper.leafletRepository.getLeafletConfigSuspend()
}
