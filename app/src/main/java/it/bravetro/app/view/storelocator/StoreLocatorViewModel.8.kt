package it.bravetro.app.view.storelocator

import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.model.repository.ProximityRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.StoresRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.stores.extensions.getDistanceAndTimeLabelFromPosition
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import it.bravetro.app.view.utils.image.ImageLoader
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class StoreLocatorViewModel(
    override val remoteConfig: RemoteConfig,
    override val remoteTextRepository: RemoteTextRepository,
    private val storeRepository: StoresRepository,
    private val proximityRepository: ProximityRepository
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(), InAppRatingUnderpageViewModel {

    /**
     * Read and written only while holding proximityStoresMutex.
     */
    private var hasProximityStoresShowed = false
    private val proximityStoresMutex = Mutex()

    suspend fun generateStoreLocatorModelViewFromShopResponse(
        fragmentChildTag: String,
        shopResponseList: List<ShopResponse>,
        searchedAddressPosition: LatLng?
    ): List<StoreLocatorItemModelView> = withContext(dispatcher) {
        val dataBundle = getCommonDataBundleSuspend()
        generateStoreLocatorItemsModelView(
            fragmentChildTag, dataBundle, shopResponseList, searchedAddressPosition
        )
    }

    private fun generateStoreLocatorItemsModelView(
        fragmentChildTag: String,
        commonDataBundle: CommonDataBundle,
        shopResponseList: List<ShopResponse>,
        searchedAddressPosition: LatLng? = null
    ): List<StoreLocatorItemModelView> {
        // A null position gives Unavailable. The cast gives both branches the common
        // GeolocationResult type.
        val geoLocationResult =
            (searchedAddressPosition?.let { GeolocationResult.Available(it) }
                ?: GeolocationResult.Unavailable) as GeolocationResult
        // Tags must match the fragment tag strings exactly. Any other tag falls to Default with
        // its default isDelivery.
        val itemList = when (fragmentChildTag) {
            "StoreLocatorListSchoolBooksFragment" -> {
                // Read once and shared by every booking item.
                val customLabel = commonDataBundle.dictionary.get("mobileapp_button_schoolbooks_booking_on_site")
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.SchoolBooksBooking(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult),
                        customLabel
                    )
                }
            }

            "StoreLocatorListCoripetFragment",
            "StoreLocatorListBravetroPayFragment",
            "StoreLocatorSelectorLeafletFragment" -> {
                // These screens always build items with isDelivery set to false.
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.Default(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult),
                        isDelivery = false
                    )
                }
            }

            else ->
                shopResponseList.map { shopResponse ->
                    StoreLocatorItemModelView.Default(
                        shopResponse,
                        shopResponse.getShopTypeSync(commonDataBundle.config),
                        shopResponse.getDistanceAndTimeLabelFromPosition(geoLocationResult)
                    )
                }
        }
        // Preload each distinct specialized service icon once
        val urlList = mutableListOf<String>()
        // Keeps each URL once, in first-seen order, so an icon shared by many stores is preloaded
        // only once.
        itemList.forEach { modelView ->
            modelView.specializedServicesList.forEach { service ->
                if (!urlList.contains(service.minifiedImageUrl))
                    urlList.add(service.minifiedImageUrl)
            }
        }

        urlList.forEach { url ->
            ImageLoader.preloadImage(url)
        }
        return itemList
    }

    /**
     * When cached stores are allowed, the nearby stores from the proximity repository
     * are returned only the first time; afterwards the list is loaded by position.
     */
    private suspend fun getDefaultStoresListSuspend(
        position: LatLng?,
        radius: Int,
        canShowCachedStore: Boolean = true
    ): List<ShopResponse> {
        if (canShowCachedStore) {
            // The flag is set before any fetch and under the lock, so only the first caller ever
            // gets the proximity list. If that fetch throws, later calls still go by position.
            proximityStoresMutex.withLock {
                if (!hasProximityStoresShowed) {
                    hasProximityStoresShowed = true
                    return if (proximityRepository.hasNearStoreSuspend())
                        proximityRepository.getNearbyStoresSuspend()
                    else
                        storeRepository.getStoreListFromPosition(position, radius)
                } else {
                    return storeRepository.getStoreListFromPosition(position, radius)
                }
            }
        } else {
            // Skips the proximity list without using up the first-call flag, so a later cached
            // call can still get it.
            return storeRepository.getStoreListFromPosition(position, radius)
        }
    }

    /**
     * Config and dictionary are fetched fresh on every call.
     */
    private suspend fun getCommonDataBundleSuspend(): CommonDataBundle {
        val config = remoteConfig.get()
        return CommonDataBundle(
            dictionary = remoteTextRepository.getLabelDictionarySuspend(),
            config = config,
            radius = config.radius?.shopSearchRadiusValue ?: 0
        )
    }

    /**
     * Tags with no store filter, including the leaflet selector, give null.
     */
    private fun getFilterIdFromTagFragment(fragmentChildTag: String): String? = when (fragmentChildTag) {
        "StoreLocatorListSchoolBooksFragment" -> "prenotazioneLibri"
        "StoreLocatorListCoripetFragment" -> "coripet"
        "StoreLocatorListBravetroPayFragment" -> "bravetroPay"
        "StoreLocatorListOpticianFragment" -> "optician"
        "StoreLocatorListParapharmacyFragment" -> "pharmacy"
        else -> null
    }
}
