/*
 * Decides which e-commerce, travel and insurance sections are visible, and builds the URLs the app
 * opens for them. The visibility and dictionary flows come from remote configuration, and some are
 * combined with the user session flow. The suspend link methods read a snapshot of the remote
 * config on the injected IO dispatcher. Methods that attach a token first add UTM parameters to
 * the target URL. They then fetch a JWT from NetworkProvider and either wrap the URL in a
 * configured landing URL or append the JWT directly. The network region only delegates to
 * NetworkProvider and adds no state of its own.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.model.di.DispatcherIo
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.InsuranceMyProtectionsGet
import it.bravetro.app.model.remote.data.config.NewECommerce
import it.bravetro.app.model.remote.data.config.NewECommerce.Url
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.data.ecommerce.EcommerceTokenPost
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.favoriteProducts.FavoriteProductsGetResponse
import it.bravetro.app.view.travel.TravelBookingsGetResponse
import it.bravetro.app.view.travel.TravelFavoritesGetResponse
import it.bravetro.app.view.widget.helper.model.EcommerceIconUrlsDictionaryWrapper
import it.bravetro.app.view.widget.helper.model.EcommerceUrlsDictionaryWrapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Singleton scope means every consumer shares the same flow instances built in the property
 * initialisers.
 */
@Singleton
class EcommerceRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfig: RemoteConfig,
    private val networkProvider: NetworkProvider,
    @DispatcherIo private val dispatcher: CoroutineDispatcher
) {

    //region FlOW SESSION

    val isOnlineShoppingEnabledFlow: Flow<Boolean> = combine(
        userRepository.userResultFlow,
        remoteConfig.flow
    ) { userSessionResult, remoteConfig ->
        userSessionResult.data?.isValidInterval(remoteConfig.newECommerce?.onlineShoppingVisibilityInterval)
            ?: false
    }.distinctUntilChanged()

    /**
     * Each of the three visibility flows emits true only when a session user is present and its
     * isValidInterval accepts the matching remote-config interval. With no user data the flow
     * emits false. distinctUntilChanged drops emissions where either source changed but the
     * resulting Boolean did not.
     */
    val isTravelEnabledFlow: Flow<Boolean> = combine(
        userRepository.userResultFlow,
        remoteConfig.flow
    ) { userSessionResult, remoteConfig ->
        userSessionResult.data?.isValidInterval(remoteConfig.newECommerce?.travelVisibilityInterval)
            ?: false
    }.distinctUntilChanged()

    val isInsuranceEnabledFlow: Flow<Boolean> = combine(
        userRepository.userResultFlow,
        remoteConfig.flow
    ) { userSessionResult, remoteConfig ->
        userSessionResult.data?.isValidInterval(remoteConfig.newECommerce?.insuranceVisibilityInterval)
            ?: false
    }.distinctUntilChanged()

    /**
     * This flow has no distinctUntilChanged, so every remote-config emission re-emits the value,
     * even when the value is equal.
     */
    val insurancesProductsUrlFlow: Flow<UrlInfo?> = remoteConfig.flow
        .map { it.webView?.urlInsurancesProducts }

    val homeWidgetInfoFlow = remoteConfig.flow
        .map { regulationUrls -> regulationUrls.newECommerce?.homeWidget }
        .distinctUntilChanged()

    /**
     * A missing URL map becomes an empty map, so a wrapper is always emitted, even when there is
     * no e-commerce config.
     */
    val urlsDictionaryWrapperFlow: Flow<EcommerceUrlsDictionaryWrapper> = remoteConfig.flow
        .map { EcommerceUrlsDictionaryWrapper(it.newECommerce?.url ?: emptyMap()) }
        .distinctUntilChanged()

    val iconUrlsDictionaryWrapperFlow: Flow<EcommerceIconUrlsDictionaryWrapper> = remoteConfig.flow
        .map {
            EcommerceIconUrlsDictionaryWrapper(
                dictionary = it.newECommerce?.widgetHomeIcons ?: emptyMap()
            )
        }
        .distinctUntilChanged()

    /**
     * A new combined flow is built on every call. Insurance being off forces false. Otherwise the
     * item's key is looked up in menuItemsVisibility, and an absent entry or a failed interval
     * check also yields false. The flow is not deduplicated, so repeated values can reach
     * collectors.
     */
    fun isInsuranceMenuItemEnabledFlow(toggleableMenuItem: NewECommerce.ToggleableMenuItem): Flow<Boolean> {
        return combine(
            isInsuranceEnabledFlow,
            remoteConfig.flow
        ) { isInsuranceEnabled, remoteConfig ->
            if (!isInsuranceEnabled) {
                return@combine false
            }

            remoteConfig.newECommerce
                ?.menuItemsVisibility
                ?.get(toggleableMenuItem.key)
                ?.isValidInterval()
                ?: false
        }
    }

    //endregion

    //region LINK SUSPEND

    suspend fun getShopUrlSuspend() = getEcommerceLinkSuspend(Url.SHOP)
    /**
     * Each getter resolves one configured link key through getEcommerceLinkSuspend. For these
     * getters, a key that is absent or blank in config falls back to the user's favourite shop
     * link.
     */
    suspend fun getOrdersUrlSuspend() = getEcommerceLinkSuspend(Url.ORDERS)
    suspend fun getFavouritesUrlSuspend() = getEcommerceLinkSuspend(Url.FAVOURITES)
    suspend fun getTravelsUrlSuspend() = getEcommerceLinkSuspend(Url.TRAVELS)
    suspend fun getTravelsFavoritesUrlSuspend() = getEcommerceLinkSuspend(Url.TRAVELS_FAVORITES)
    suspend fun getOrderDetailUrlSuspend() = getEcommerceLinkSuspend(Url.ORDER_DETAIL)
    suspend fun getInsurancesUrlSuspend() = getEcommerceLinkSuspend(Url.INSURANCE)
    /**
     * The placeholder image getters return an empty string, not null, when config has no image for
     * the key.
     */
    suspend fun getTravelBookingsPlaceholderImageSuspend() =
        getImageSuspend(Url.TRAVELS_BOOKINGS)

    suspend fun getTravelFavoritesPlaceholderImageSuspend() =
        getImageSuspend(Url.TRAVELS_FAVORITES)

    suspend fun getFavoriteProductsPlaceholderImageSuspend() =
        getImageSuspend(Url.FAVOURITES)

    suspend fun getOrdersPlaceholderImageSuspend() =
        getImageSuspend(Url.ORDERS)

    //endregion

    suspend fun getEcommerceLinkSuspend(url: Url = Url.SHOP): UrlInfo {
        // A blank configured URL is treated as missing. For example, if url[SHOP] is "", the
        // favourite shop's eCommerceLink is used. If that is also null, a RuntimeException is
        // thrown, so callers must handle the failure.
        return withContext(dispatcher) {
            remoteConfig.get().newECommerce?.url?.get(url.key)
                ?.takeIf { it.isNotEmpty() }
                ?.let { UrlInfo(it) }
                ?: UrlInfo(
                    url = userRepository.getFavoriteShopSuspend().eCommerceLink
                        ?: throw RuntimeException("Url not found")
                )
        }
    }

    /**
     * Guests receive the plain URL marked isAuth = true with no token request. Signed-in users get
     * a fresh e-commerce JWT fetched on every call, and the URL is wrapped in the landing URL.
     */
    suspend fun getLinkWithEcommerceTokenSuspend(
        url: String,
        addEcommerceUTMs: Boolean = true
    ): UrlInfo {
        return withContext(dispatcher) {
            val isUserGuest = userRepository.isUserGuestSuspend()
            // UTMs are appended before wrapping, so they travel inside the encoded cb parameter
            // rather than on the landing URL.
            val finaleUrl = if (addEcommerceUTMs) {
                url.appendUtmParams()
            } else {
                url
            }
            if (isUserGuest) {
                return@withContext UrlInfo(
                    url = finaleUrl,
                    isAuth = true
                )
            }

            val ecommerceToken = networkProvider.performEcommerceTokenSuspend().ecommerceJwt!!

            generateEcommerceUrlWithTokenSuspend(finaleUrl, ecommerceToken)
        }
    }

    /**
     * Both branches request a token with the given anacanId. Guests use the guest token endpoint
     * and the guest landing URL, while signed-in users use the regular ones. UTMs are always added
     * here.
     */
    suspend fun performOnboardingOnStoreSuspend(anacanId: String, url: String): UrlInfo {
        return withContext(dispatcher) {
            val isUserGuest = userRepository.isUserGuestSuspend()
            val finaleUrl = url.appendUtmParams()
            if (isUserGuest) {
                val tokenResponse = networkProvider.performEcommerceTokenPostGuestSuspend(
                    EcommerceTokenPost.Request(anacanId = anacanId)
                )
                val ecommerceToken = tokenResponse.ecommerceJwt!!

                return@withContext generateEcommerceUrlWithTokenGuestSuspend(
                    finaleUrl,
                    ecommerceToken
                )
            }

            val tokenResponse = networkProvider.performEcommerceTokenPostSuspend(
                EcommerceTokenPost.Request(anacanId = anacanId)
            )
            val ecommerceToken = tokenResponse.ecommerceJwt!!

            generateEcommerceUrlWithTokenSuspend(finaleUrl, ecommerceToken)
        }
    }

    /**
     * Guests get the URL without a JWT, still flagged isAuth. For signed-in users UTMs are not
     * added, and only the JWT parameter is appended.
     */
    suspend fun getTravelLinkWithTokenSuspend(url: String, addUTMs: Boolean = true): UrlInfo {
        return withContext(dispatcher) {
            if (userRepository.isUserGuestSuspend()) {
                return@withContext UrlInfo(
                    url = if (addUTMs) url.appendUtmParams() else url,
                    isAuth = true
                )
            }

            val jwt = networkProvider.performExternalBrowserTokenGetSuspend().jwt!!

            // Unlike the e-commerce flow, the JWT is attached directly to the target URL as
            // "bravetroAppJwt", with no landing redirect.
            val finalUrl = url.toUri().buildUpon()
                .appendQueryParameter("bravetroAppJwt", jwt)
                .build().toString()

            UrlInfo(
                url = finalUrl,
                isAuth = true
            )
        }
    }

    /**
     * There is no withContext here, so the request runs on whatever dispatcher the caller uses. A
     * missing jwt is returned as null.
     */
    suspend fun getExternalBrowserTokenSuspend(): String? {
        return networkProvider.performExternalBrowserTokenGetSuspend().jwt
    }

    /**
     * Only URLs that are both auth and external get tokenized. Every other UrlInfo is copied with
     * UTMs added, and a null url stays null. A null url on an auth external link returns the input
     * unchanged. The tokenized path adds UTMs through the default addEcommerceUTMs argument.
     */
    suspend fun getInsuranceLinkWithTokenSuspend(urlInfo: UrlInfo): UrlInfo {
        return withContext(dispatcher) {
            if (!urlInfo.isAuth || !urlInfo.isExternal) {
                return@withContext urlInfo.copy(url = urlInfo.url?.appendUtmParams())
            }
            getLinkWithEcommerceTokenSuspend(
                urlInfo.url ?: return@withContext urlInfo
            ) ?: urlInfo
        }
    }

    //region NETWORK

    suspend fun getFavoriteProductsSuspend(): FavoriteProductsGetResponse {
        return networkProvider.performGetFavoriteProductsSuspend()
    }

    suspend fun deleteFavoriteProductSuspend(wishlistId: String, productId: String): Response<Void> {
        return networkProvider.performDeleteFavoriteProductSuspend(wishlistId, productId)
    }

    suspend fun getTravelBookingsSuspend(): TravelBookingsGetResponse {
        return networkProvider.performGetTravelBookingsSuspend()
    }

    suspend fun getTravelFavoritesSuspend(): TravelFavoritesGetResponse {
        return networkProvider.performGetTravelFavoritesSuspend()
    }

    suspend fun deleteTravelFavoriteSuspend(wishlistId: String): Response<Void> {
        return networkProvider.performDeleteTravelFavoriteSuspend(wishlistId)
    }

    /**
     * A null policy list in the response is turned into an empty list, so callers never see null.
     */
    suspend fun getInsuranceMyProtectionsSuspend(
        fidelityCard: String
    ): List<InsuranceMyProtectionsGet.Response.InsurancePolicy> {
        return networkProvider.doInsuranceProtectionsSuspend(fidelityCard).insurancePolicies
            ?: emptyList()
    }

    //endregion

    //region PRIVATES

    private suspend fun generateEcommerceUrlWithTokenSuspend(url: String, token: String): UrlInfo {
        // The landing URL must be configured and non-empty, or a RuntimeException is thrown.
        // Uri.Builder percent-encodes the target URL into cb and appends the token. The result has
        // the shape landing?cb=<encoded target>&token=<jwt>.
        val landingUrl =
            remoteConfig.get().eCommerce?.eCommerceLandingUrl?.takeIf { it.isNotEmpty() }
                ?: throw RuntimeException("eCommerceLandingUrl not found")
        val landingUri = landingUrl.toUri()
        val uri = landingUri.buildUpon()
            .appendQueryParameter("cb", url) // callback returl
            .appendQueryParameter("token", token)
            .build()
        return UrlInfo(
            url = uri.toString(),
            isAuth = true
        )
    }

    /**
     * This matches generateEcommerceUrlWithTokenSuspend except that it reads
     * eCommerceGuestLandingUrl and its failure message names that key.
     */
    private suspend fun generateEcommerceUrlWithTokenGuestSuspend(
        url: String,
        token: String
    ): UrlInfo {
        val landingUrl =
            remoteConfig.get().eCommerce?.eCommerceGuestLandingUrl?.takeIf { it.isNotEmpty() }
                ?: throw RuntimeException("eCommerceGuestLandingUrl not found")
        val landingUri = landingUrl.toUri()
        val uri = landingUri.buildUpon()
            .appendQueryParameter("cb", url) // callback return
            .appendQueryParameter("token", token)
            .build()
        return UrlInfo(
            url = uri.toString(),
            isAuth = true
        )
    }

    /**
     * A null url passes a null key to the map lookup. A missing image, key or config all yield an
     * empty string.
     */
    private suspend fun getImageSuspend(url: Url? = null): String {
        return remoteConfig.get().newECommerce?.images?.get(url?.key) ?: ""
    }

    @Suppress("unused")
    private suspend fun getWidgetIconUrlSuspend(url: Url? = null): String {
        val widgetHomeIcons = remoteConfig.get().newECommerce?.widgetHomeIcons
        val baseUrl = widgetHomeIcons?.get("basePath") ?: ""
        val iconPath =
            widgetHomeIcons?.get(url?.key)
                ?: ""
        return baseUrl + iconPath
    }

    /**
     * This is a member extension, so it is callable only where this repository is the receiver.
     * appendQueryParameter never replaces existing values, so applying it to a URL that already
     * carries these UTMs adds duplicate parameters.
     */
    fun String.appendUtmParams(): String {
        val uri = toUri().buildUpon()
            .appendQueryParameter("utm_source", "App")
            .appendQueryParameter("utm_medium", "App")
            .appendQueryParameter(
                "utm_campaign",
                "app_bravetro_App"
            )
            .build()
        return uri.toString()
    }

    //endregion

}
