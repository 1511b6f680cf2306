/*
 * Works out, from remote config and the current user, which collection initiatives are active
 * today and whether the user may see digital stamps, school vouchers and the collections hub. The
 * collections section of the config and the user result flow feed the date-window checks and a
 * phase choice. Those results feed two eligibility StateFlows, which may call the network while
 * combining. Both StateFlows are shared in the application scope and then decide which hub cards
 * that config enables are actually shown. Errors inside either eligibility computation are logged
 * and become false.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.C
import it.bravetro.app.constants.Flags
import it.bravetro.app.model.di.ApplicationScope
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.DigitalStampUserCollectionHistoryGet
import it.bravetro.app.model.remote.data.config.Collection
import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.HubCard
import it.bravetro.app.service.remote.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every consumer shares the same two eligibility StateFlows, so their network
 * checks are not repeated per screen.
 */
@Singleton
class CollectionsRepository @Inject constructor(
    remoteConfig: RemoteConfig,
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) {
    /**
     * Emits null when the config has no collections section, and every flow below reads that as
     * "nothing active".
     */
    private val collectionsConfigFlow = remoteConfig.flow.map { it.collections }

    /**
     * Timbri digitali: configurazione attiva solo se oggi cade nella finestra dell'iniziativa.
     */
    val currentDigitalStampsConfigFlow: Flow<Collection?> = combine(
        userRepository.userResultFlow.map { it.data?.todayInMillis ?: System.currentTimeMillis() },
        collectionsConfigFlow,
    ) { todayInMillis, config ->
        config?.collectionsList?.digitalStamps?.takeIf { p ->
            todayInMillis > (p.initiativeStartDate ?: return@takeIf false) && todayInMillis < (p.initiativeEndDate ?: return@takeIf false)
        }
    }.distinctUntilChanged()

    /** Buoni scuola: configurazione attiva solo se oggi cade nella finestra dell'iniziativa. */
    val currentVouchersConfigFlow: Flow<Collection?> = combine(
        userRepository.userResultFlow.map { it.data?.todayInMillis ?: System.currentTimeMillis() },
        collectionsConfigFlow,
    ) { todayInMillis, config ->
        config?.collectionsList?.vouchers?.takeIf { v ->
            todayInMillis > (v.initiativeStartDate ?: return@takeIf false) && todayInMillis < (v.initiativeEndDate ?: return@takeIf false)
        }
    }.distinctUntilChanged()

    /**
     * An empty initiative code is turned into null here, so eligibility treats "" exactly like a
     * missing initiative.
     */
    val digitalStampsInitiativeCodeFlow: Flow<String?> = currentDigitalStampsConfigFlow
        .map { it?.initiativeCode?.takeIf { c -> c.isNotEmpty() } }

    val voucherInitiativeCodeFlow: Flow<String?> = currentVouchersConfigFlow
        .map { it?.initiativeCode?.takeIf { c -> c.isNotEmpty() } }

    /**
     * Returns null when the response carries no movements list; Phase1 eligibility needs a
     * non-empty list, so null and empty both deny.
     */
    suspend fun getDigitalStampsHistorySuspend(collection: String): List<DigitalStampUserCollectionHistoryGet.CollectionHistoryEntry>? =
        networkProvider.performGetDigitalStampUserCollectionHistorySuspend(collection).movementsList

    /**
     * A missing shop list becomes empty, so the Phase2 membership test simply fails.
     */
    private suspend fun getDigitalStampAnacanIdSuspend(): List<String> =
        networkProvider.performGetDigitalStampAnacanIdSuspend().pdvList ?: emptyList()

    /**
     * With no user data the phase is Phase1; otherwise it uses the user's own todayInMillis, not
     * the device clock.
     */
    val currentCollectionsPhaseFlow: Flow<CollectionsPhase> = combine(
        userRepository.userResultFlow.map { it.data },
        collectionsConfigFlow,
    ) { user, config ->
        if (user == null) {
            CollectionsPhase.Phase1
        } else {
            val today = user.todayInMillis
            val phaseOne = config?.phaseOne
            val phaseTwo = config?.phaseTwo

            // Both bounds are exclusive and phase one is tested first, so overlapping windows
            // resolve to Phase1. If today equals phaseOne.endDate, Phase1 is skipped and phase two
            // is tried. Any window missing a date never matches, which falls through to
            // AllVisible.
            when {
                (phaseOne?.startDate != null) && (phaseOne.endDate != null) && (today > phaseOne.startDate!!) && (today < phaseOne.endDate!!) -> {
                    CollectionsPhase.Phase1
                }
                (phaseTwo?.startDate != null) && (phaseTwo.endDate != null) && (today > phaseTwo.startDate!!) && (today < phaseTwo.endDate!!) -> {
                    CollectionsPhase.Phase2
                }
                else -> CollectionsPhase.AllVisible
            }
        }
    }.distinctUntilChanged()

    private val collectionsVisibilityIntervalFlow: Flow<DoublePointInfo?> =
        collectionsConfigFlow.map { it?.visibilityInterval }

    /**
     * The checks run top to bottom and the first match wins. The suspend calls run inside combine,
     * so each emission from any of the four inputs can trigger a fresh network request. The state
     * starts as false, and upstream stops 5 seconds after the last subscriber leaves.
     */
    val isUserEligibleToSeeDigitalStampsFlow: StateFlow<Boolean> = combine(
        userRepository.userResultFlow,
        currentCollectionsPhaseFlow,
        collectionsVisibilityIntervalFlow,
        digitalStampsInitiativeCodeFlow,
    ) { result, phase, visibilityInterval, stampsInitiativeCode ->
        result.data?.let { user ->
            when {
                // This flag skips the user-type, interval and code checks, but only when user data
                // exists, because the whole block sits inside let.
                Flags.FORCE_DIGITAL_STAMPS -> true
                user.userType != C.USER_TYPE_BIMODAL && user.userType != C.USER_TYPE_ANTE_C_PLUS -> false
                !user.isValidInterval(visibilityInterval) -> false
                stampsInitiativeCode == null -> false
                else -> when (phase) {
                    CollectionsPhase.Phase1 -> getDigitalStampsHistorySuspend(stampsInitiativeCode)?.isNotEmpty() == true
                    // A user without a favourite shop is tested with an empty string, so they
                    // match only if the returned list contains "".
                    CollectionsPhase.Phase2 -> getDigitalStampAnacanIdSuspend().contains(user.favoriteShop?.anacanId.orEmpty())
                    CollectionsPhase.AllVisible -> true
                }
            }
        } ?: false
    }.catch {
        // An exception from any check or call ends the combined upstream here. The state then
        // stays false until sharing restarts after a stop.
        Timber.e(it)
        emit(false)
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * There is no phase logic here, and the same stamps flag also forces vouchers on.
     */
    val isUserEligibleToSeeSchoolVouchersFlow: StateFlow<Boolean> = combine(
        userRepository.userResultFlow,
        collectionsVisibilityIntervalFlow,
        voucherInitiativeCodeFlow,
    ) { result, visibilityInterval, vouchersInitiativeCode ->
        val user = result.data
        when {
            user == null -> false
            Flags.FORCE_DIGITAL_STAMPS -> true
            user.userType != C.USER_TYPE_BIMODAL && user.userType != C.USER_TYPE_ANTE_C_PLUS -> false
            !user.isValidInterval(visibilityInterval) -> false
            vouchersInitiativeCode == null -> false
            else -> runCatching {
                userRepository.getBalanceFromRemoteSuspend(vouchersInitiativeCode, false)
            }.isSuccess
        }
    }.catch {
        Timber.e(it)
        emit(false)
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5_000), false)

    /** Hub card elenco, solo da `collectionsByName` in remote config (nessuna inferenza da digitalStamps). */
    private val explicitlyEnabledHubCardsFlow: Flow<List<HubCard>> = collectionsConfigFlow.map { config ->
        config?.collectionsByName?.values
            ?.flatMap { it.hubCards.orEmpty() }
            ?.mapNotNull { HubCard.fromConfigName(it) }
            ?.distinct()
            .orEmpty()
    }

    /**
     * Card abilitate in config e visibili per l’utente (timbri ammessi, buoni se iniziativa buoni valida).
     */
    val allVisibleHubCardsFlow: Flow<List<HubCard>> = combine(
        explicitlyEnabledHubCardsFlow,
        isUserEligibleToSeeDigitalStampsFlow,
        isUserEligibleToSeeSchoolVouchersFlow,
    ) { enabled, stamps, vouchers ->
        enabled.filter { card ->
            when (card) {
                // The when is exhaustive over HubCard, so adding a card value requires a branch
                // here that picks which eligibility governs it.
                HubCard.Catalog, HubCard.YourStamps -> stamps
                HubCard.YourVouchers -> vouchers
            }
        }
    }

    /**
     * Hub Collezioni visibile solo se l’utente può vedere i timbri e c’è almeno una card visibile.
     */
    val isCollectionsHubVisibleForUserFlow: Flow<Boolean> = combine(
        isUserEligibleToSeeDigitalStampsFlow,
        allVisibleHubCardsFlow.map { it.isNotEmpty() },
    ) { stamps, hasAnyCard ->
        stamps && hasAnyCard
    }

    /**
     * Phase1 and Phase2 gate digital stamps on a network check, while AllVisible grants them once
     * the earlier checks pass.
     */
    enum class CollectionsPhase {
        Phase1,
        Phase2,
        AllVisible,
    }
}
