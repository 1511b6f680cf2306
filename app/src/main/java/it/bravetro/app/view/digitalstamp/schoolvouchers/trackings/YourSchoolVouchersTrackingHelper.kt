/*
 * Reports school-voucher screen analytics: each public method launches a coroutine in the injected
 * analytics scope, builds shared context data and passes it to TrackingManager, returning the Job.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.trackings

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.SchoolVouchersRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class YourSchoolVouchersTrackingHelper @Inject constructor(
    @AnalyticsScope
    private val analyticsScope: CoroutineScope,
    private val schoolVouchersRepository: SchoolVouchersRepository
) {
    fun paginaITuoiBuoniPerLaScuola(): Job = analyticsScope.launch {
        TrackingManager.trackState(
            I_TUOI_BUONI_PER_LA_SCUOLA,
            getCommonContextDataSuspend(),
        )
    }

    fun tapSuCtaInvitaUnAmico(): Job = analyticsScope.launch {
        TrackingManager.trackAction(
            "CTA Invita un amico",
            getCommonContextDataSuspend(),
        )
    }

    fun tapSuCtaDonaBuoni(): Job = analyticsScope.launch {
        TrackingManager.trackAction(
            "CTA Dona buoni",
            getCommonContextDataSuspend(),
        )
    }

    /**
     * Awaits the repository on each call, so an event carries the collection id read when its
     * coroutine runs, not when the tap happened.
     */
    private suspend fun getCommonContextDataSuspend(): MutableMap<String, String> = mutableMapOf(
        "Nome Sezione" to I_TUOI_BUONI_PER_LA_SCUOLA,
        "Nome collezione" to schoolVouchersRepository.getCurrentCollectionIdSuspend(),
    )

    companion object {
        // Serves as both the tracked state name and the section value in each event's context.
        private const val I_TUOI_BUONI_PER_LA_SCUOLA = "I tuoi buoni per la scuola"
    }
}
