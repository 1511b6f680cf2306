package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fallback in caso di errore sul flow delle province: emette una lista vuota
 */
internal class ProvinceListFallback {
    /**
     * The throwable is ignored, so a failure looks the same as having no provinces.
     */
    suspend fun FlowCollector<List<Province>>.handle(e: Throwable) {
        emit(emptyList())
    }
}
