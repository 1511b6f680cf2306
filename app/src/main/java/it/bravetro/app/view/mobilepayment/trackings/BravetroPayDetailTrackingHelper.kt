/*
 * Sends the "Informativa Masterpass" analytics state, tagging the user as "Light" or "Bimodal"
 * from the type read through UserRepository, inside a coroutine on the injected analytics scope so
 * the caller is not blocked.
 */
package it.bravetro.app.view.mobilepayment.trackings

import it.bravetro.app.constants.C
import it.bravetro.app.model.di.AnalyticsScope
import it.bravetro.app.model.repository.UserRepository
import it.bravetro.app.tracking.TrackingManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the injected scope and repository.
 */
class BravetroPayDetailTrackingHelper @Inject constructor(
    @AnalyticsScope private val analyticsScope: CoroutineScope,
    private val userRepository: UserRepository
) {

    /**
     * Launched on analyticsScope because getUserTypeSuspend suspends; the returned Job lets a
     * caller wait for or cancel the send.
     */
    fun trackStateMobilePaymentInfoMasterpass(): Job = analyticsScope.launch {
        // Every user type other than C.USER_TYPE_LIGHT is reported as "Bimodal"; if
        // getUserTypeSuspend throws, the coroutine ends before trackState and nothing is sent.
        TrackingManager.trackState(
            "Informativa Masterpass",
            mapOf(
                "Tipologia utente" to if (userRepository.getUserTypeSuspend() == C.USER_TYPE_LIGHT) {
                    "Light"
                } else {
                    "Bimodal"
                }
            )
        )
    }
}
