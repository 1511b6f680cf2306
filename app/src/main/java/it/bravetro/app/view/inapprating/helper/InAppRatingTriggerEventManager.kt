package it.bravetro.app.view.inapprating.helper

import it.bravetro.app.commons.extensions.filterOnlySuccess
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.utils.ConsumableFlow
import it.bravetro.app.utils.diff
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Singleton
class InAppRatingTriggerEventManager @Inject constructor(
    @DispatcherIo private val dispatcherIo: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
    remoteConfig: RemoteConfig,
    private val fsm: InAppRatingFSMHelper,
) {
    private val observerRegistrationRequestsFlow = ConsumableFlow<List<ObserverRegistrationRequest>>()
    private val manualTriggerRequestsFlow = ConsumableFlow<InAppRatingGlobalState.InAppRatingManualCase>()

    /**
     * Being a Set, registering an observer equal to one already queued adds nothing.
     */
    private val registeredObserversFlow = MutableStateFlow<Set<NavigationObserver>>(emptySet())

    /**
     * Keeps track of the current navigation event (the backstackentry id and the relative destination Route),
     * updated by [onNavigation] function.
     *
     * Consecutive values are turned into [NavigationEvent]s, which are used to determine whether the new
     * navigation event could be a valid case to show the InAppRating modal by comparing them to the ids
     * registered in each queued so far [NavigationObserver] that will consume them (in order to
     * feed the correct input to the FSM).
     */
    private val currentBackStackEntryIdFlow = MutableStateFlow<Pair<String, String>?>(null)

    /**
     * combine re-runs this block whenever either the config or the requests change, each time with
     * the latest value of the other. While the config is null, no request is registered.
     */
    private val handleObserverRegistrationFlow = remoteConfig.flow
        .map { it.inAppRating }
        .combine(observerRegistrationRequestsFlow) { config, requests ->
            if (config == null) return@combine

            // A request is kept only if the config defines a trigger for its from/to pair. The
            // copy stamps the section name that config returns.
            val observers = requests.map { request ->
                with(request) {
                    val observer = observer
                    val trackingSectionName = config.getNavigationTriggerConfig(fromDestination, toDestination)
                    if (trackingSectionName != null) {
                        Timber.d("InAppRating - adding observer: $observer")
                        when (observer) {
                            is NavigationObserver.OnBack -> {
                                observer.copy(trackingSectionName = trackingSectionName)
                            }

                            is NavigationObserver.OnNavigate -> {
                                observer.copy(trackingSectionName = trackingSectionName)
                            }
                        }
                    } else {
                        Timber.d("InAppRating - observer not added because trigger is disabled in config ($fromDestination -> $toDestination)")
                        null
                    }
                }
            }.filterNotNull()

            if (observers.isNotEmpty()) {
                registeredObserversFlow.update { currentObservers ->
                    currentObservers + observers
                }
            }
        }.filterOnlySuccess()
        .flowOn(dispatcherIo)
        .launchIn(applicationScope)

    private val handleManualTriggerFlow = remoteConfig.flow
        .map { it.inAppRating }
        .combine(manualTriggerRequestsFlow) { config, iamc ->
            if (config == null) return@combine

            // Manual cases still go through the config, so a disabled case never reaches the FSM.
            if (config.isManualTriggerEnabled(iamc)) {
                fsm.feedInput(InAppRatingFSMInput.OnManualTrigger(iamc))
            } else {
                Timber.d("InAppRating - manual trigger case blocked because it's disabled in config ($iamc)")
            }
        }
        .filterOnlySuccess()
        .flowOn(dispatcherIo)
        .launchIn(applicationScope)

    /**
     * Every change to either source re-runs handleNavigation with the latest values. That includes
     * the observer updates that handleNavigation makes itself, so the same navigation event is
     * checked again against the reduced set.
     */
    private val handleNavigationFlow = combine(
        registeredObserversFlow,
        currentBackStackEntryIdFlow
            .filterNotNull()
            .diff { prev, curr ->
                // destination route, previous backstack entry id, current backstack entry id
                NavigationEvent(
                    curr.second,
                    prev.first,
                    curr.first,
                )
            },
    ) { currentObservers, navigation ->
        handleNavigation(currentObservers, navigation)
    }.filterOnlySuccess()
        .flowOn(dispatcherIo)
        .launchIn(applicationScope)

    /**
     * Adds the provided automatic cases as input for the FSM if the relative remote configs are enabled.
     */
    fun triggerShowInAppRatingOnBack(
        requesterId: Int,
        currentBackStackEntryId: String,
        previousBackStackEntryId: String,
        currentRoute: String,
        previousBackStackEntryRoute: String,
        potentialUnderpages: Set<String>,
    ) {
        // If the previous backstackentry is not in the allowed underpages, registration is useless.
        if (previousBackStackEntryRoute !in potentialUnderpages) {
            Timber.d("InAppRating - Aborted registration of navigation observer as the previous backstack entry is not one of the possible underpages showing the InAppRating modal.")
            return
        }
        // it's the handler that sets the right trackingSectionName
        val observer = NavigationObserver.OnBack(
            requesterId = requesterId,
            fromId = currentBackStackEntryId,
            toId = previousBackStackEntryId,
        )
        observerRegistrationRequestsFlow.emitConsumable(
            listOf(
                ObserverRegistrationRequest(
                    observer = observer,
                    fromDestination = currentRoute,
                    toDestination = previousBackStackEntryRoute,
                ),
            ),
        )
    }

    /**
     * Adds the provided case as input for the FSM if the relative remote config is enabled.
     */
    fun triggerShowInAppRatingOnNavigate(
        requesterId: Int,
        currentBackStackEntryId: String,
        currentRoute: String,
        potentialUnderPages: Set<String>,
    ) {
        // One request per potential underpage, all with the same fromId. handleNavigation relies
        // on this to remove them as a group once any one matches.
        observerRegistrationRequestsFlow.emitConsumable(potentialUnderPages.map { potentialUnderPage ->
            // it's the handler that sets the right trackingSectionName
            val observer = NavigationObserver.OnNavigate(
                requesterId = requesterId,
                fromId = currentBackStackEntryId,
                toRoute = potentialUnderPage,
            )
            ObserverRegistrationRequest(
                observer = observer,
                fromDestination = currentRoute,
                toDestination = potentialUnderPage,
            )
        })
    }

    /**
     * Clears the current trigger with the provided [requesterId] that are already queued.
     */
    fun clearTriggers(requesterId: Int) {
        Timber.d("InAppRating - Clearing triggers with requesterId == $requesterId")
        // Removes only observers already registered. Matching is by requesterId, across both
        // observer kinds.
        registeredObserversFlow.update { currentObservers ->
            currentObservers.filterNot { it.requesterId == requesterId }.toSet()
        }
    }

    fun triggerImmediatelyManually(case: InAppRatingGlobalState.InAppRatingManualCase) {
        Timber.d("InAppRating - Triggering manually for manual trigger case: $case")
        manualTriggerRequestsFlow.emitConsumable(case)
    }

    /**
     * Updates the current backstackentry id and destination route, which are used later by other [NavigationObserver].
     */
    fun onNavigation(newBackStackEntryId: String, newDestinationRoute: String) {
        // MutableStateFlow ignores a value equal to the current one. Reporting the same entry id
        // and route twice therefore produces no navigation event.
        currentBackStackEntryIdFlow.value = newBackStackEntryId to newDestinationRoute
    }

    private fun handleNavigation(
        observers: Set<NavigationObserver>,
        navigation: NavigationEvent,
    ) {
        // Compute then feed the FSM or clear the relative queued observers, if any, if no observer matches.
        val matchingObservers = observers.filter { observer -> observer.matches(navigation) }

        if (matchingObservers.isNotEmpty()) {
            // Removes every observer sharing a matched fromId, not just the matches. All
            // OnNavigate observers registered from one entry (one per underpage) leave together,
            // so the FSM is fed once for that entry.
            registeredObserversFlow.update { currentObservers ->
                currentObservers
                    .also { Timber.d("InAppRating - matching observers for navigation found!") }
                    .filterNot { currentObserver ->
                        matchingObservers.any { matchingObservers ->
                            matchingObservers.fromId == currentObserver.fromId
                        }
                    }.toSet()
            }

            // With several matches, the first one's trackingSectionName is used. Unknown is the
            // fallback when it is null.
            val input = InAppRatingFSMInput.OnNavigation(
                underpageBackStackEntryId = navigation.toId,
                sectionName = matchingObservers.firstOrNull()?.trackingSectionName
                    ?: InAppRatingTrackingHelper.InAppRatingSectionName.Unknown,
            )

            Timber.d("InAppRating - InAppRating feeding input to FSM: $input")
            fsm.feedInput(input)
        } else {
            // remove the observers targeting the current destination if it is not HOME,
            // otherwise clean up all of them as they will never be triggered.
            if (navigation.toRoute.startsWith(BravetroGraph.HomeGraph.Home.route, ignoreCase = true)) {
                registeredObserversFlow.update { emptySet() }
            } else {
                registeredObserversFlow.update { currentObservers ->
                    currentObservers.filterNot { observer ->
                        when (observer) {
                            is NavigationObserver.OnBack -> {
                                observer.toId == navigation.toId
                            }

                            is NavigationObserver.OnNavigate -> {
                                // OnNavigate observers are dropped by a case-insensitive route
                                // prefix, while OnBack observers are dropped only by an exact
                                // entry id.
                                navigation.toRoute.startsWith(observer.toRoute, ignoreCase = true)
                            }
                        }
                    }.toSet()
                }
            }
        }
    }

    /**
     * Cancels all coroutines that were launched in this class.
     */
    fun cancelCoroutines() {
        // These jobs are launched once, when the instance is constructed. After cancellation
        // nothing in this class starts them again, so triggers stop being handled for the rest of
        // this instance's life.
        handleNavigationFlow.cancel(InAppRatingHelper.InAppRatingCancellationException)
        handleManualTriggerFlow.cancel(InAppRatingHelper.InAppRatingCancellationException)
        handleObserverRegistrationFlow.cancel(InAppRatingHelper.InAppRatingCancellationException)
    }
}
