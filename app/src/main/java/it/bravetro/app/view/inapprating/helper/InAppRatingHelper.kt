package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.service.remote.RemoteConfig
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import timber.log.Timber

@Singleton
class InAppRatingHelper @Inject constructor(
    private val fsm: InAppRatingFSMHelper,
    private val eventManager: InAppRatingTriggerEventManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val remoteConfig: RemoteConfig
) {

    val inAppRatingGlobalStateFlow: Flow<InAppRatingGlobalState> = fsm.currentStateFlow

    init {
        // This starts the watcher at construction. As a singleton, only one watcher runs, in the
        // application scope.
        killCoroutinesOnTooMuchToWait()
    }

    fun notifyHomeOpened() {
        fsm.feedInput(InAppRatingFSMInput.OnHomeAtStart)
    }

    fun onSheetDidShow() {
        fsm.feedInput(InAppRatingFSMInput.OnShowSheet)
    }

    fun onNotNowClicked() {
        fsm.feedInput(InAppRatingFSMInput.OnClickNotNow)
    }

    fun onGoToStoreClicked() {
        fsm.feedInput(InAppRatingFSMInput.OnClickGoToStore)
    }

    /**
     * Once a sheet has been shown, explicitly cancels the coroutines of the trigger event manager
     * and of the fsm whenever the remaining time until the next appearance is longer than
     * [WAITING_THRESHOLD], so that these long-waiting coroutines are not kept alive.
     */
    private fun killCoroutinesOnTooMuchToWait() {
        inAppRatingGlobalStateFlow
            .filterIsInstance<InAppRatingGlobalState.DidShowState>()
            .debounce(5_000L)
            .run {
                // combine re-runs the check whenever either the state or the remote timeouts
                // change, so a new timeout config can trigger cancelling.
                this.combine(remoteConfig.flow.map { it.inAppRating?.timeouts }) { state, timeouts ->
                    if (state is InAppRatingGlobalState.NotInteractedState) return@combine // explicit return when interaction hasn't yet been declared
                    val remainingTime = state.getRemainingTime(timeouts)
                    // Waits up to one hour are kept alive. For example, 30 minutes remaining
                    // returns here, while 2 hours remaining goes on to cancel.
                    if (remainingTime <= WAITING_THRESHOLD) return@combine // explicit return when waiting for this is still acceptable
                    // I should be at the right place to cancel coroutines
                    inAppRatingLog { "Cancelling coroutines, since there's a lot yet to wait before next appearance (${remainingTime})" }
                    eventManager.cancelCoroutines()
                    fsm.cancelCoroutines()
                    // Throwing here stops the combined flow once the coroutines have been
                    // cancelled.
                    throw InAppRatingCancellationException
                }
            }.filterOnlySuccess().launchIn(applicationScope)
    }

    companion object {

        const val INAPP_RATING_VERBOSE_LOG: Boolean = false

        inline fun inAppRatingLog(
            verbose: Boolean = INAPP_RATING_VERBOSE_LOG,
            getString: () -> String
        ) {
            if (!verbose) return
            Timber.d("InAppRating - ${getString()}")
        }

        private val WAITING_THRESHOLD: Duration = 1.hours
    }

    object InAppRatingCancellationException: CancellationException()
}
