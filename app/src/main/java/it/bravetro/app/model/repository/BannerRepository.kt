/*
 * Provides the banner list for a page component and the user's favorite shop, caching network
 * results in a state flow keyed by shop and component. getBannerFlow combines the user, three
 * eligibility flags and that cache. On a cache miss it fetches through NetworkProvider and writes
 * the result into the cache, which makes the combine run again and read the stored list. flush
 * empties the cache so the next emission fetches again. Banners are then filtered on the homepage
 * and mapped to BannerItem.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Banner
import it.bravetro.app.model.repository.interfaces.IFlushableRepository
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.model.remote.data.config.UrlInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CancellationException

class BannerRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val networkProvider: NetworkProvider,
    private val bravetroDaysRepository: BravetroDaysRepository,
    private val spaceAnniversaryRepository: SpaceAnniversaryRepository,
    private val digitalPreferencesRepository: DigitalPreferencesRepository
) : IFlushableRepository {

    /**
     * Page identifiers that callers pass as componentId; only HOMEPAGE changes behaviour in this
     * class.
     */
    companion object {
        const val RECOMMENDATION_PAGE_HOMEPAGE = "HOMEPAGE"

        const val RECOMMENDATION_PAGE_PROMOTIONS = "PROMOTIONS"
        const val RECOMMENDATION_PAGE_SURVEY = "SURVEY"
        const val RECOMMENDATION_PAGE_POINT_OF_SALE = "POINT_OF_SALE"
        const val RECOMMENDATION_PAGE_LOW_AND_FIXED = "LOW_AND_FIXED"
    }

    /**
     * Cache key: a list is stored per shop-and-component pair, so the same component for two shops
     * is fetched and cached separately.
     */
    private data class BannerKey(val componentId: String, val anacanId: String)

    private val _flow =
        MutableStateFlow(mapOf<BannerKey, List<Banner>>())

    /**
     * Because the state flow is one of the combined sources, resetting the map makes every active
     * getBannerFlow collector run again and refetch.
     */
    override val flush: suspend () -> Unit = {
        _flow.value = mapOf()
    }

    private val flow: StateFlow<Map<BannerKey, List<Banner>>> = _flow.asStateFlow()

    private fun createKey(componentId: String, anacanId: String) =
        BannerKey(componentId, anacanId)

    fun getBannerFlow(componentId: String): Flow<List<BannerItem>> =
        combine(
            userRepository.userResultFlow,
            bravetroDaysRepository.canUserParticipateFlow,
            spaceAnniversaryRepository.canUserParticipateFlow,
            digitalPreferencesRepository.areEntryPointsVisibleFlow,
            flow
        ) { result, bravetroDaysCanParticipate, spaceCanParticipate, digitalVisible, it ->
            val user = result.data ?: return@combine listOf<Banner>()
            // Any missing user, shop, anacanId or cooperativeCode yields an empty list for this
            // emission, and the flow keeps collecting later updates.
            val favoriteShop = user.favoriteShop ?: return@combine listOf<Banner>()
            val anacanId = favoriteShop.anacanId ?: return@combine listOf<Banner>()
            val favoriteShopKey = createKey(
                anacanId,
                componentId
            )
            // A key that is present but holds an empty list counts as cached and is not fetched
            // again.
            var list = it[favoriteShopKey]
            if (list == null) {
                val cooperativeCode = favoriteShop.cooperativeCode ?: return@combine listOf<Banner>()
                val fetched = try {
                    networkProvider.performDoBannersGet(
                        componentId,
                        cooperativeCode,
                        anacanId
                    ).await().list
                        ?: listOf()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a stopped collector is not turned into an
                    // empty banner list.
                    throw e
                } catch (e: Exception) {
                    // Failed fetches are not cached, so the next emission of any combined source
                    // tries the request again.
                    return@combine listOf<Banner>()
                }
                // Cache the fetched banners and read them back from the updated map
                list = _flow.updateAndGet { currentList ->
                    currentList.toMutableMap()
                        .apply { this[favoriteShopKey] = fetched }
                }[favoriteShopKey] ?: listOf()
            }

            val isHomePage = componentId == RECOMMENDATION_PAGE_HOMEPAGE
            // For example, on HOMEPAGE a banner pointing to the bravetro_days route is dropped
            // while bravetroDaysCanParticipate is false, but on PROMOTIONS the same banner is
            // kept.
            list.filter { banner ->
                if(isHomePage) {
                    val isSpaceAnniversary = banner.url == "internal://route/space_anniversary"
                    val isBravetroDays = banner.url == "internal://route/bravetro_days"
                    val isDigitalPreferences = banner.url == "internal://route/digital_preferences"

                    if((isSpaceAnniversary && !spaceCanParticipate)
                        || isBravetroDays && !bravetroDaysCanParticipate
                        || isDigitalPreferences && !digitalVisible)
                        return@filter false
                }
                true
            }
        }.map { it -> it.map { banner ->
                BannerItem(
                    banner.imageUrl ?: "",
                    banner.title ?: "",
                    banner.description ?: "",
                    banner.subTitle ?: "",
                    UrlInfo(
                        banner.url ?: "",
                        false
                    )
                )
            }
        }.catch {
            // Any exception that reaches this point emits one empty list, and then the flow
            // completes, so that collector sees no further user or cache changes.
            emit(listOf())
        }
}
