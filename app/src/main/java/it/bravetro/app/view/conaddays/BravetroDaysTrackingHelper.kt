/*
 * Sends analytics for the days event screen through TrackingManager. The page view is reported on
 * the analytics scope after the repository says whether the event has ended. The call-to-action
 * tap is reported straight away and is tagged with the same section name.
 */
package it.bravetro.app.view.conaddays

import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.BravetroDaysRepository
import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BravetroDaysTrackingHelper @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val bravetroDaysRepository: BravetroDaysRepository,
) {
    companion object {
        private const val BRAVETRO_DAYS = "Bravetro_Days"
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the tracking, and the suspend
     * repository call runs inside it.
     */
    fun trackPaginaBravetroDays(): Job = analyticsScope.launch {
        // After the event ends the screen is tracked as "TYP_Bravetro_Days" instead of "Bravetro_Days".
        if (!bravetroDaysRepository.isEndedSuspend()) {
            TrackingManager.trackState(
                stateName = BRAVETRO_DAYS,
            )
        } else {
            TrackingManager.trackState(
                stateName = "TYP_$BRAVETRO_DAYS",
            )
        }
    }

    fun trackTapSuCTAScopriDiPiu() {
        TrackingManager.trackAction(
            actionName = "CTA scopri di più",
            contextData = mapOf("Nome Sezione" to BRAVETRO_DAYS),
        )
    }
}
