/*
 * Derives Bravetro days eligibility and end state as flows built from the remote config, user and
 * coupon cluster streams. Each boolean flow recomputes whenever any source emits, and
 * distinctUntilChanged drops repeats so collectors see only changes. A missing user yields false
 * from both flows.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.config.BravetroDaysInfo
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Supports Bravetro days logic layer
 */
@Singleton
class BravetroDaysRepository @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val userRepository: UserRepository,
    private val couponingRepository: CouponingRepository
) {


    //region flows

    val bravetroDaysConfig: Flow<BravetroDaysInfo?> =
        remoteConfig.flow.map { it.bravetroDays }

    val canUserParticipateFlow: Flow<Boolean> =
        combine(
            userRepository.userResultFlow,
            couponingRepository.clusterFlow,
            remoteConfig.flow
        ) { userResult, cluster, data ->
            val user = userResult.data ?: return@combine false
            val isValidType = user.userType == C.USER_TYPE_BIMODAL
            val clusterMaps = data.bravetroDays?.clustersMap
            // The cluster match ignores case, so a config key "Gold" matches cluster "gold". A
            // null or empty map gives false, and so does a null cluster.
            val isValidCluster =
                if (clusterMaps.isNullOrEmpty()) false else clusterMaps.keys.any { it.lowercase() == cluster?.lowercase() }
            isValidType && isValidCluster
        }.distinctUntilChanged()

    /**
     * Is Bravetro days ended
     */
    val isEndedFlow: Flow<Boolean> =
        combine(
            userRepository.userResultFlow,
            bravetroDaysConfig
        ) { userResult, info ->
            val user = userResult.data ?: return@combine false
            // Negates the user's interval check against the accumulation phase interval. The
            // config info, or its interval, may be null when passed.
            !user.isValidInterval(info?.accumulationPhaseInterval)
        }.distinctUntilChanged()

    suspend fun isEndedSuspend(): Boolean {
        // Suspends until the first combined value, which needs each source flow to emit at least
        // once.
        return isEndedFlow.first()
    }
    //endregion

}
