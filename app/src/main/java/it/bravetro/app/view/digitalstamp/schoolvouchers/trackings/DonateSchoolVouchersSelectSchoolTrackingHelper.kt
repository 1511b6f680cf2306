/*
 * Sends analytics for the school-selection screen: one page state and one action when the school
 * is saved. Both launch a coroutine on analyticsScope, wait for the repository to supply the
 * current collection id, and then send the same context with section "Scegli la tua scuola". Each
 * method returns its Job.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DonateSchoolVouchersSelectSchoolTrackingHelper @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val schoolVouchersRepository: SchoolVouchersRepository
) {
    companion object {
        private const val SCEGLI_LA_TUA_SCUOLA = "Scegli la tua scuola"
    }

    fun paginaScegliLaTuaScuola() = analyticsScope.launch {
        TrackingManager.trackState(
            SCEGLI_LA_TUA_SCUOLA,
            getCommonContextDataSuspend()
        )
    }

    fun tapSuCtaSalvaScuola() = analyticsScope.launch {
        TrackingManager.trackAction("CTA Salva scuola", getCommonContextDataSuspend())
    }

    /**
     * Typed as a read-only Map, so callers here send it as built and add no keys.
     */
    private suspend fun getCommonContextDataSuspend(): Map<String, String> {
        val collectionId = schoolVouchersRepository.getCurrentCollectionIdSuspend()
        return mutableMapOf(
            "Nome Sezione" to SCEGLI_LA_TUA_SCUOLA,
            "Nome collezione" to collectionId
        )
    }
}
