/*
 * Turns the remote configuration into sustainability-initiative flows and one-shot suspend
 * getters, and fetches credits over the network. Everything starts from the config flow, which is
 * wrapped into the initiative list and then into the enabled list. The per-type flows each pick
 * from the enabled list. Each suspend getter takes the first emission of its flow, and each
 * "enabled" check tests that result for null.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.config.DoublePointInfo
import it.bravetro.app.model.remote.data.config.SustainabilityInitiative
import it.bravetro.app.model.remote.data.sustainability.SustainabilityCreditsGetResponse
import it.bravetro.app.service.remote.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class SustainabilityRepository @Inject constructor(internal val userRepository: UserRepository,
                                                    private val remoteConfig: RemoteConfig,
                                                    private val networkProvider: NetworkProvider) {

    val initiativesFlow: Flow<List<SustainabilityInitiative>> = ConfiguredInitiativesFlow(remoteConfig.flow)

    val enabledInitiativesFlow: Flow<List<SustainabilityInitiative>> = FilteredInitiativesFlow(initiativesFlow, this)

    /**
     * An initiative with no info or no start date counts as starting at 0, so it is never listed.
     * The clock is read only when config emits, so an item stays listed after its start passes
     * until the next emission.
     */
    val incomingInitiativesFlow = initiativesFlow.map { initiatives ->
        initiatives.filter { (it.info?.visibilityInterval?.startDate ?: 0L) > System.currentTimeMillis() }
    }

    /**
     * Initiatives with null info or a grantsCredits flag that is not true are left out.
     */
    val creditsInitiativesFlow = enabledInitiativesFlow.map { initiatives -> initiatives.filter { it.info?.grantsCredits == true } }

    /**
     * If several Gamification entries are enabled, only the first in list order is used; with
     * none, the flow emits null.
     */
    val gamificationFlow = enabledInitiativesFlow.map { it.filterIsInstance<SustainabilityInitiative.Gamification>().firstOrNull() }

    val thunFlow = enabledInitiativesFlow.map { it.filterIsInstance<SustainabilityInitiative.Thun>().firstOrNull() }

    val coripetFlow = enabledInitiativesFlow.map { it.filterIsInstance<SustainabilityInitiative.Coripet>().firstOrNull() }

    val productRecognitionFlow = ProductRecognitionFlow(enabledInitiativesFlow)

    val productDisposalFlow = ProductDisposalFlow(enabledInitiativesFlow)

    val aworldFlow: Flow<SustainabilityInitiative.Aworld?> = AworldFlow(enabledInitiativesFlow)

    /**
     * Each call builds a new flow over gamificationFlow, using the caller's selector to pick the
     * visibility info.
     */
    fun gamificationTouchpointVisibilityFlow(touchpointSelection: (SustainabilityInitiative.Gamification.GamificationVisibility) -> DoublePointInfo?): Flow<Boolean>{
        return GamificationTouchpointVisibilityFlow(gamificationFlow, touchpointSelection)
    }

    val isHomePageAccessEnabledFlow = remoteConfig.flow.map { it.sustainability?.homepageAccess == true }

    suspend fun isHomePageAccessEnabledSuspend() : Boolean {
        // first() suspends until the config flow emits once, then stops collecting.
        return isHomePageAccessEnabledFlow.first()
    }

    /**
     * Yields an empty map when the sustainability section or its URL map is absent.
     */
    suspend fun getSustainabilityRegulationPdfUrl(): Map<String, String> = remoteConfig.get().sustainability?.sustainabilityRegulationPdfUrl?: mapOf()

    suspend fun getCoripetSuspend(): SustainabilityInitiative.Coripet? = coripetFlow.first()

    suspend fun getAworldSuspend(): SustainabilityInitiative.Aworld? = aworldFlow.first()

    suspend fun getGamificationSuspend(): SustainabilityInitiative.Gamification? = gamificationFlow.first()

    suspend fun getProductRecognitionSuspend(): SustainabilityInitiative.ProductRecognition? = productRecognitionFlow.first()

    suspend fun getProductDisposalSuspend(): SustainabilityInitiative.ProductDisposal? = productDisposalFlow.first()

    suspend fun getThunSuspend(): SustainabilityInitiative.Thun? = thunFlow.first()

    suspend fun isCoripetEnabledSuspend() = getCoripetSuspend() != null

    suspend fun isAworldEnabledSuspend() = getAworldSuspend() != null

    suspend fun isGamificationEnabledSuspend() = getGamificationSuspend() != null

    suspend fun isProductRecognitionEnabledSuspend() = getProductRecognitionSuspend() != null

    suspend fun isProductDisposalEnabledSuspend() = getProductDisposalSuspend() != null

    suspend fun isThunEnabledSuspend() = getThunSuspend() != null

    suspend fun getSustainabilityCreditsSuspend(initiatives: List<String>): SustainabilityCreditsGetResponse {
        // Guests get a default response without any network call.
        return if (userRepository.isUserGuestSuspend()) {
            SustainabilityCreditsGetResponse()
        } else {
            // Blank ids are dropped before joining, so ["a", "", "b"] becomes "a,b". An empty list
            // yields "", which is still sent.
            val initsOrValue = initiatives.filter { it.isNotEmpty() }.joinToString(",")
            networkProvider.performSustainabilityCreditsGetSuspend(initsOrValue)
        }
    }

}
