/*
 * Runs a persisted state machine that decides when the in-app rating sheet may appear and when it
 * may come back after being shown. Callers push events through feedInput. A combined flow then
 * pairs each event with the current state and the remote-config timeouts and calls updateFSM.
 * Every transition goes through setAndSaveState, which updates the in-memory state flow and also
 * writes a state name plus a timestamp to the data store. When the process starts, the first
 * subscriber to the state flow triggers loading of that saved pair.
 */
package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.InAppRatingConfigTimeouts
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.ConsumableFlow
import it.bravetro.app.utils.minus
import it.bravetro.app.utils.plus
import it.bravetro.app.utils.sinceThen
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnClickGoToStore
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnClickNotNow
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnHomeAtStart
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnManualTrigger
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnNavigation
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.OnShowSheet
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.SheetDidOpenInput
import it.bravetro.app.view.inapprating.helper.InAppRatingFSMInput.TriggerUnderpageInput
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.AttemptingToShowState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.AwaitingSectionState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.ClickedDismissState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.ClickedGoToStoreState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.DidShowState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.InAppRatingSerializedState.AfterDismiss
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.InAppRatingSerializedState.AfterGoToStore
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.InAppRatingSerializedState.AfterNoInteraction
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.InAppRatingSerializedState.ShouldShow
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.InAppRatingSerializedState.Uninitialized
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.NotInteractedState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.UninitializedState
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.VisibileInHomeAtStart
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.VisibleInUnderpageAfterNavigation
import it.bravetro.app.view.inapprating.helper.InAppRatingGlobalState.VisibleInUnderpageManual
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.joda.time.Instant
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppRatingFSMHelper @Inject constructor(
    private val dataStore: BravetroDataStore,
    config: RemoteConfig,
    @ApplicationScope applicationScope: CoroutineScope
) {
    private val inputFlow = ConsumableFlow<InAppRatingFSMInput>()
    /**
     * A null value means the saved state has not been loaded yet; it is never set back to null
     * afterwards.
     */
    private val _currentStateFlow = MutableStateFlow<InAppRatingGlobalState?>(null)
    val currentStateFlow: Flow<InAppRatingGlobalState> = _currentStateFlow.asStateFlow()
        .mapNotNull { state ->
            // Without a state yet, load the persisted one; it is emitted by the state flow itself
            if (state == null) {
                _currentStateFlow.value = loadStateFromDataStore()
            }
            // Returning the old null drops this emission; the loaded value reaches subscribers as
            // the state flow's next emission instead.
            state
        }
        .distinctUntilChanged()

    /**
     * combine waits until config, state and input have each emitted once. After that, it calls
     * updateFSM whenever any of the three emits, passing the latest value of the other two.
     */
    private val updateFSMFlow: Job = combine(
        config.flow.map { it.inAppRating?.timeouts },
        currentStateFlow, inputFlow,
        ::updateFSM
    )
        .launchIn(applicationScope)

    fun feedInput(input: InAppRatingFSMInput) {
        inputFlow.emitConsumable(input)
    }

    private suspend fun updateFSM(
        timeouts: InAppRatingConfigTimeouts?,
        state: InAppRatingGlobalState,
        input: InAppRatingFSMInput
    ) {
        // The handling of a trigger depends on the state. From AttemptingToShowState the original
        // attempt instant is kept. From UninitializedState a new attempt starts now. From
        // DidShowState the only possible outcome is a reset once the interval has passed.
        when (state) {
            is AttemptingToShowState -> when (input) {
                is TriggerUnderpageInput -> {
                    handleAwaitingVisibility(timeouts, input, state.attemptingSince)
                }

                is SheetDidOpenInput -> {
                    val now = Instant.now()
                    handleSheetDidOpenInput(input, now)
                }
            }

            is UninitializedState -> when (input) {
                is TriggerUnderpageInput -> {
                    val now = Instant.now()
                    handleAwaitingVisibility(timeouts, input, now)
                }

                is SheetDidOpenInput -> {
                    val now = Instant.now()
                    handleSheetDidOpenInput(input, now)
                }
            }

            is DidShowState -> when (input) {
                is TriggerUnderpageInput -> {
                    handlePossibleReset(timeouts, state)
                }

                is SheetDidOpenInput -> {
                    // Passing the existing shownTimestamp means a repeated sheet event changes the
                    // outcome but does not restart the reset interval.
                    handleSheetDidOpenInput(input, state.shownTimestamp)
                }
            }
        }
    }

    private suspend fun handleAwaitingVisibility(
        timeouts: InAppRatingConfigTimeouts?,
        input: TriggerUnderpageInput,
        now: Instant
    )
    {
        // Milliseconds to wait before a home-start trigger may show the sheet. Without a config
        // value it falls back to 60 days.
        val showInHomeTimeoutMillis = timeouts?.waitingTimeAfterFirstShow
            ?: SHOW_IN_HOME_TIMEOUT_FALLBACK
        val showInHomeTimeout = showInHomeTimeoutMillis.toDuration(DurationUnit.MILLISECONDS)
        when (input) {
            is OnHomeAtStart -> {
                val diff = now.sinceThen()
                // The duration that sinceThen returns for `now` must exceed the timeout. When
                // called from UninitializedState, `now` is the current instant, so the first
                // home-start trigger normally only records AwaitingSectionState. For example, with
                // an attempt that began 61 days earlier and the 60-day fallback, the trigger
                // becomes VisibileInHomeAtStart.
                if (diff > showInHomeTimeout) {
                    setAndSaveState(
                        state = VisibileInHomeAtStart(
                            attemptingSince = now,
                            sectionName = input.sectionName
                        )
                    )
                } else {
                    // The same attempt instant is kept, so the waiting time keeps counting from
                    // when the attempt first began.
                    setAndSaveState(
                        state = AwaitingSectionState(
                            attemptingSince = now
                        )
                    )
                }
            }

            is OnNavigation -> {
                // Navigation and manual triggers skip the home timeout and go straight to a
                // visible state, keeping the attempt instant.
                setAndSaveState(
                    state = VisibleInUnderpageAfterNavigation(
                        backStackEntryId = input.underpageBackStackEntryId,
                        attemptingSince = now,
                        sectionName = input.sectionName
                    )
                )
            }

            is OnManualTrigger -> {
                setAndSaveState(
                    state = VisibleInUnderpageManual(
                        case = input.case,
                        attemptingSince = now,
                        sectionName = input.sectionName
                    )
                )
            }
        }
    }

    private suspend fun handlePossibleReset(
        timeouts: InAppRatingConfigTimeouts?,
        state: DidShowState
    ) {
        val now = Instant.now()
        val shownTimestamp = state.shownTimestamp
        // The reset interval comes from the DidShowState subtype and the optional config timeouts.
        val timeBeforeReset: Duration = state.getTimeBeforeReset(timeouts)
        val diff = now - shownTimestamp
        if (diff > timeBeforeReset) {
            // The new attempt is dated to when the reset became due, not to now. For example, if
            // the sheet was shown 100 days ago and the interval is 90 days, the attempt counts as
            // starting 10 days ago, which shortens the later home wait.
            setAndSaveState(AwaitingSectionState(shownTimestamp + timeBeforeReset))
        }
    }

    private suspend fun handleSheetDidOpenInput(
        input: SheetDidOpenInput,
        now: Instant
    ) {
        // Each sheet outcome maps to exactly one DidShowState subtype, all dated with the given
        // instant.
        val newState: DidShowState = when (input) {
            is OnClickNotNow -> ClickedDismissState(now)
            is OnClickGoToStore -> ClickedGoToStoreState(now)
            is OnShowSheet -> NotInteractedState(now)
        }
        setAndSaveState(newState)
    }

    private suspend fun loadStateFromDataStore(): InAppRatingGlobalState {
        val stateName = dataStore.getStringSuspend(IN_APP_RATING_CURRENT_STATE)
        // A missing timestamp becomes 0, which is the epoch instant.
        val timestampMillis = dataStore.getLongSuspend(IN_APP_RATING_TIMESTAMP) ?: 0L
        val now = Instant.ofEpochMilli(timestampMillis)
        // A missing or unknown stored name finds no entry and falls through to UninitializedState
        // below.
        val stateEnum =
            InAppRatingGlobalState.InAppRatingSerializedState.entries.firstOrNull { stateName == it.name }

        val state: InAppRatingGlobalState = when (stateEnum) {
            // Visible states are not restored as such; a saved ShouldShow comes back as
            // AwaitingSectionState with its saved instant.
            ShouldShow -> AwaitingSectionState(now)
            AfterGoToStore -> ClickedGoToStoreState(now)
            AfterDismiss -> ClickedDismissState(now)
            AfterNoInteraction -> NotInteractedState(now)
            null, Uninitialized -> UninitializedState
        }
        Timber.d("InAppRating - Load state: $state")
        return state
    }

    private suspend fun setAndSaveState(
        state: InAppRatingGlobalState
    ) {
        Timber.d("InAppRating - Set state: $state")
        // The state is published before it is persisted. The new state re-enters combine
        // immediately, even if the write that follows fails.
        _currentStateFlow.value = state
        saveStateToDataStore(state)
    }

    private suspend fun saveStateToDataStore(
        state: InAppRatingGlobalState
    ) {
        val stateName = state.stateEnum.name
        dataStore.updateStringSuspend(IN_APP_RATING_CURRENT_STATE, stateName)

        // UninitializedState has no timestamp, so any stored one is removed and only the name is
        // kept.
        if (state is UninitializedState) {
            dataStore.removeLongSuspend(IN_APP_RATING_TIMESTAMP)
            return
        }

        // Attempting states save their start instant and shown states save their shown instant.
        // Any state outside these two families throws after the name has already been written.
        val now = when (state) {
            is AttemptingToShowState -> state.attemptingSince
            is DidShowState -> state.shownTimestamp
            else -> throw NoWhenBranchMatchedException()
        }

        val timestampMillis = now.millis
        dataStore.updateLongSuspend(IN_APP_RATING_TIMESTAMP, timestampMillis)
    }

    fun cancelCoroutines() {
        // Stops the combine collection. Inputs fed after this are no longer handled, because the
        // job is created only once when the helper is constructed.
        updateFSMFlow.cancel(InAppRatingHelper.InAppRatingCancellationException)
    }

    companion object {
        /**
         * All fallbacks are milliseconds: 60 days before a home show, and 3, 120 and 360 days for
         * the three reset cases.
         */
        private const val SHOW_IN_HOME_TIMEOUT_FALLBACK = 60 * 24 * 60 * 60 * 1000L
        internal const val RESET_AFTER_NO_INTERACTION_INTERVAL_FALLBACK = 3 * 24 * 60 * 60 * 1000L
        internal const val RESET_AFTER_DISMISS_INTERVAL_FALLBACK = 120 * 24 * 60 * 60 * 1000L
        internal const val RESET_AFTER_REVIEW_INTERVAL_FALLBACK = 360 * 24 * 60 * 60 * 1000L

        /**
         * Data store keys for the serialized state name and its epoch-millisecond timestamp.
         */
        private const val IN_APP_RATING_CURRENT_STATE = "in_app_rating_current_state"
        private const val IN_APP_RATING_TIMESTAMP = "in_app_rating_timestamp"
    }
}
