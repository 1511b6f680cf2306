/*
 * Network-backed partner and store lookups. Each property getter builds a new cold flow, so every
 * access and every collection sends its own request, and nothing is cached between them. The gold
 * and silver partner flows wrap the same partner request, and two status flags are fixed at true.
 * The class also looks up a mission's partner id and appends UTM parameters to e-commerce links.
 */
package it.bravetro.app.model.repository

import android.annotation.SuppressLint
import android.util.Log
import it.bravetro.app.commons.extensions.orZero
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.view.svgamification.modelview.SVGamificationPartnerModelView
import it.bravetro.app.view.svgamification.state.GamificationPartner
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@SuppressLint("CheckResult")
class SVGamificationRepository @Inject constructor(
    private val networkProvider: NetworkProvider
) {

    /**
     * Each access creates a new wrapper, and collecting it runs a fresh partner request.
     */
    val goldPartners: Flow<List<GamificationPartner.Gold>>
        get() = GoldPartnersFlow(partnersFromNetwork, this@SVGamificationRepository)

    val silverPartners: Flow<List<GamificationPartner.Silver.NotEmpty>>
        get() = SilverPartnersFlow(partnersFromNetwork)

    /**
     * Fixed at true; nothing here computes it, and the same holds for isCardDownloadCompleted.
     */
    val areMissionsCalculated: Boolean
        get() = true

    val isCardDownloadCompleted: Boolean
        get() = true

    /**
     * Each collection requests the associated points of sale once and emits one list; a null list
     * becomes empty.
     */
    val associatedStoresSuspend: Flow<List<LoyaltyStore>>
        get() = flow {
            val itemsList = networkProvider.performSVGamificationAssociatedPointsOfSaleSuspend().dataList
            emit(itemsList.orEmpty().toLoyaltyStoreList())
        }

    /**
     * The response's null list becomes empty, and the log line runs only after the request has
     * succeeded.
     */
    private val partnersFromNetwork: Flow<List<SVGamificationPartnerModelView>>
        get() = flow {
            val gamificationPartnersList = networkProvider
                .performSVGamificationPartnersSuspend(20)
                .dataListSVGamificationPartnerModelView
                .orEmpty()

            Log.d("API_RESULT", "getGamificationPartners: loading")
            emit(gamificationPartnersList)
        }

    /**
     * Returns -1 only when missionId is null. Otherwise it returns the partnerId from the
     * custom-list request, with null mapped to 0, so -1 means no mission id and 0 means the
     * response had no partnerId.
     */
    suspend fun isChosenMissionRelatedToCustomPartner(missionId: String?): Long {
        var result = -1L
        if (missionId == null) return result

        result = networkProvider
            .performSVGamificationMissionsListByCustomListSuspend(0, missionId, 1)
            .dataList
            .partnerId
            .orZero()

        return result
    }

    /**
     * Appends the UTM parameters to [realUrl] unless one of them is already there.
     */
    fun enrichEcommerceUTMs(realUrl: String, partner: String?): String {
        val checkerList = listOf(
            DeepLinkData(UTM + CAMPAIGN, partner).paramName,
            DeepLinkData(UTM + MEDIUM, partner).paramName,
            DeepLinkData(UTM + SOURCE, partner).paramName,
            DeepLinkData(UTM + CONTENT, partner).paramName
        )
        // This is a substring check. If any of the four parameter names appears anywhere in
        // realUrl, the link is returned unchanged. Otherwise all four name=value pairs are
        // appended, each prefixed with &.
        return if (checkerList.none { realUrl.contains(it) }) {
            return realUrl + "&${DeepLinkParams.UTM + CAMPAIGN}=${DeepLinkData(URL, partner).param}" +
                    "&${DeepLinkParams.UTM + MEDIUM}=${DeepLinkData(DOCUMENT, partner).param}" +
                    "&${DeepLinkParams.UTM + SOURCE}=${DeepLinkData(PARTNER, partner).param}" +
                    "&${DeepLinkParams.UTM + CONTENT}=${DeepLinkData(PAYOFF, partner).param}"
        } else {
            realUrl
        }
    }
}
