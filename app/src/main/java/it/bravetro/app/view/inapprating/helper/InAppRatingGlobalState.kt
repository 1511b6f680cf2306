/*
 * Models the in-app rating prompt as a sealed set of states: not yet initialized, trying to show
 * the prompt, or already shown with the user's response recorded. Each state reduces to a flat
 * enum value through stateEnum. Every attempting state reports ShouldShow. A shown state works out
 * how long to wait before asking again, using its own timestamp plus a wait that depends on the
 * response, taken from remote config or a built-in default.
 */
package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.model.remote.data.config.InAppRatingConfigTimeouts
import it.bravetro.app.utils.minus
import it.bravetro.app.utils.plus
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper.InAppRatingSectionName
import org.joda.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Several distinct states collapse to the same enum value, so stateEnum alone keeps no timestamps,
 * section names or manual case.
 */
sealed interface InAppRatingGlobalState {
    val stateEnum: InAppRatingSerializedState

    data object UninitializedState : InAppRatingGlobalState {
        override val stateEnum: InAppRatingSerializedState = InAppRatingSerializedState.Uninitialized
    }

    /**
     * The shared getter returns ShouldShow for every implementer, and attemptingSince records when
     * the attempt began.
     */
    sealed interface AttemptingToShowState : InAppRatingGlobalState {
        val attemptingSince: Instant
        override val stateEnum: InAppRatingSerializedState
            get() = InAppRatingSerializedState.ShouldShow
    }

    /**
     * Trying to show but not yet bound to a section, so it does not implement
     * CanTriggerBottomSheetState and carries no sectionName.
     */
    data class AwaitingSectionState(override val attemptingSince: Instant) : AttemptingToShowState

    /**
     * Only states that know their section implement this, which gives the bottom sheet a section
     * name to report.
     */
    sealed interface CanTriggerBottomSheetState : InAppRatingGlobalState {
        val sectionName: InAppRatingSectionName
    }

    /**
     * The section name is passed separately; InAppRatingManualCase.trackingSectionName offers a
     * matching value.
     */
    data class VisibleInUnderpageManual(
        val case: InAppRatingManualCase,
        override val attemptingSince: Instant,
        override val sectionName: InAppRatingSectionName
    ) : AttemptingToShowState, CanTriggerBottomSheetState

    data class VisibleInUnderpageAfterNavigation(
        val backStackEntryId: String,
        override val attemptingSince: Instant,
        override val sectionName: InAppRatingSectionName
    ) : AttemptingToShowState, CanTriggerBottomSheetState

    data class VisibileInHomeAtStart(
        override val attemptingSince: Instant,
        override val sectionName: InAppRatingSectionName
    ) : AttemptingToShowState, CanTriggerBottomSheetState

    sealed interface DidShowState : InAppRatingGlobalState {
        val shownTimestamp: Instant
        /**
         * Example: a NotInteractedState with null config waits 259,200,000 ms; checked 100,000,000
         * ms after shownTimestamp, it returns 159,200,000 ms.
         */
        fun getRemainingTime(remoteConfig: InAppRatingConfigTimeouts?): Duration {
            val targetTime = shownTimestamp + this.getTimeBeforeReset(remoteConfig)
            val now = Instant.now()
            val remoteTime = targetTime - now
            // Once the target time has passed, the difference would be negative, so it is clamped
            // to zero.
            return remoteTime.coerceAtLeast(0L.toDuration(DurationUnit.MILLISECONDS))
        }

        // Defaults when the remote config has no value: 72 hours, 120 days and 360 days
        fun getTimeBeforeReset(config: InAppRatingConfigTimeouts?): Duration =
            when (this) {
                is NotInteractedState -> (config?.waitingTimeAfterNullInteraction ?: 259_200_000L)
                is ClickedDismissState -> (config?.waitingTimeAfterNotNowInteraction ?: 10_368_000_000L)
                is ClickedGoToStoreState -> (config?.waitingTimeAfterDoneInteraction ?: 31_104_000_000L)
            }.toDuration(DurationUnit.MILLISECONDS)
    }

    data class NotInteractedState(
        override val shownTimestamp: Instant
    ) : DidShowState {
        override val stateEnum: InAppRatingSerializedState = InAppRatingSerializedState.AfterNoInteraction
    }


    data class ClickedDismissState(
        override val shownTimestamp: Instant
    ) : DidShowState {
        override val stateEnum: InAppRatingSerializedState = InAppRatingSerializedState.AfterDismiss
    }

    data class ClickedGoToStoreState(
        override val shownTimestamp: Instant
    ) : DidShowState {
        override val stateEnum: InAppRatingSerializedState = InAppRatingSerializedState.AfterGoToStore
    }

    enum class InAppRatingSerializedState {
        Uninitialized,
        ShouldShow,
        AfterGoToStore,
        AfterDismiss,
        AfterNoInteraction
    }

    /**
     * Each manual case carries the section it is tracked under, for example
     * StoreDetailToStoreLocator maps to StoreDetail.
     */
    enum class InAppRatingManualCase(val trackingSectionName: InAppRatingSectionName) {
        MiPremioProductDetail(InAppRatingSectionName.MiPremioEAN),
        StoreDetailToStoreLocator(InAppRatingSectionName.StoreDetail)
    }
}
