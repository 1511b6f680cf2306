package it.bravetro.app.view.storelocator

import com.google.android.gms.maps.model.LatLng
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.model.repository.CoripetRepository
import it.bravetro.app.model.repository.MobilePaymentRepository
import it.bravetro.app.model.repository.PlacesRepository
import it.bravetro.app.model.repository.SchoolBooksRepository
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorFilterItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.getListFragmentTag
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

// This file shows part 6 of 10 of the StoreLocatorViewModel class. This part runs the store search
// for a map position, including the filter choice for each store type, and opens the filter screen.
// Members used here but declared in other parts, as Kotlin signatures:
//   suspend fun getCurrentPageSuspend(): StoreLocatorPagerItem
//   fun manuallyUpdateSearchbar(formattedAddress: String, position: LatLng)
//   private fun generateStoreLocatorItemsModelView(fragmentChildTag: String, bundle: CommonDataBundle, shopResponseList: List<ShopResponse>, searchedAddressPosition: LatLng): List<StoreLocatorItemModelView>
//   private suspend fun getDefaultStoresListSuspend(point: LatLng, radius: Int, shouldLoadCachedStores: Boolean): List<ShopResponse>
//   private suspend fun getCommonDataBundleSuspend(): CommonDataBundle
//   private fun getFilterIdFromTagFragment(fragmentChildTag: String): String
//   private fun StoreLocatorItemModelView.applySpecializedDepartmentFilter(item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem): Boolean
//   private fun ShopResponse.applySpecializedDepartmentFilter(item: StoreLocatorFilterItemModelView.SpecializedDepartmentsItem): Boolean
//   private suspend fun getTagListSuspend(): List<StoreLocatorPagerItem>
//   private val Address.format: String
//   private class CommonDataBundle
//   interface Event
//   class StoreLocatorMapCameraBundle
@HiltViewModel
internal class StoreLocatorViewModel @Inject constructor(
    private val placesRepository: PlacesRepository,
    private val schoolBooksRepository: Lazy<SchoolBooksRepository>,
    private val coripetRepository: Lazy<CoripetRepository>,
    private val mobilePaymentRepository: Lazy<MobilePaymentRepository>,
) : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(), InAppRatingUnderpageViewModel {

    private val _storesListFlow = MutableStateFlow<List<StoreLocatorItemModelView>>(listOf())
    /**
     * Null until the first search that asks for the camera to move.
     */
    private val _mapCameraBundleFlow = MutableStateFlow<StoreLocatorMapCameraBundle?>(null)
    /**
     * Read at search time, so filter changes apply only to the next search.
     */
    private val _filterSelectedListFlow = MutableStateFlow<List<StoreLocatorFilterItemModelView>>(listOf())

    fun performStoreSearchJob(
        point: LatLng,
        cameraToPosition: Boolean,
        shouldLoadCachedStores: Boolean,
        updateSearchBar: Boolean,
    ) = launchCoroutineWithLoading {
        // The current tab decides which store source is queried, so a search done on a different
        // tab gives a different list for the same point.
        val fragmentChildTag = getTagListSuspend().getListFragmentTag()
        val commonBundle = getCommonDataBundleSuspend()

        val shopResponseList = when (fragmentChildTag) {
            "StoreLocatorListParapharmacyFragment" -> {
                // parapharmacyTag is SpecializedDepartmentsItem
                val checkKey = getFilterIdFromTagFragment(fragmentChildTag)
                // The cast gives null both when no selected filter has this tab's id and when the
                // match is not a SpecializedDepartmentsItem; either way only the type check
                // applies.
                val parapharmacyTag = _filterSelectedListFlow.value.find { item ->
                    item.id == checkKey
                } as? StoreLocatorFilterItemModelView.SpecializedDepartmentsItem

                // if the department filter is not selected -> keep only pharmacy shops
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                ).filter { shop ->
                    val isParapharmacy =
                        getShopTypeSync(shop, commonBundle.config) is ShopType.Pharmacy

                    // With no department filter selected, only shops of the Pharmacy type are
                    // kept.
                    val departmentSelected = if (parapharmacyTag == null) {
                        false
                    } else {
                        shop.applySpecializedDepartmentFilter(parapharmacyTag)
                    }

                    // A shop stays if its type matches this tab or it passes the selected
                    // department filter, so shops of the tab's own type are never dropped by the
                    // filter.
                    isParapharmacy || departmentSelected
                }
            }

            "StoreLocatorListOpticianFragment" -> {
                // opticianTag is SpecializedDepartmentsItem
                val checkKey = getFilterIdFromTagFragment(fragmentChildTag)
                val opticianTag = _filterSelectedListFlow.value.find { item ->
                    item.id == checkKey
                } as? StoreLocatorFilterItemModelView.SpecializedDepartmentsItem

                // if the department filter is not selected -> keep only optician shops
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                ).filter { shop ->
                    val isOptician =
                        getShopTypeSync(shop, commonBundle.config) is ShopType.Optician

                    // With no department filter selected, only shops of the Optician type are
                    // kept.
                    val departmentSelected = if (opticianTag == null) {
                        false
                    } else {
                        shop.applySpecializedDepartmentFilter(opticianTag)
                    }

                    isOptician || departmentSelected
                }
            }

            "StoreLocatorListSchoolBooksFragment" -> {
                // The repository is created on first get(), so it is only built once this tab is
                // searched; shouldLoadCachedStores does not reach this source.
                schoolBooksRepository.get().getStoreListFromPosition(
                    geoPoint = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            "StoreLocatorListCoripetFragment" -> {
                // Only built once this tab is searched; shouldLoadCachedStores does not reach this
                // source.
                coripetRepository.get().getStoreListFromPosition(
                    geoPoint = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            "StoreLocatorListBravetroPayFragment" -> {
                // Only built once this tab is searched; shouldLoadCachedStores does not reach this
                // source.
                mobilePaymentRepository.get().getStoreListFromPosition(
                    geoPoint = point,
                    radius = commonBundle.defaultRadius,
                )
            }

            else -> {
                // every other tab loads the default stores
                getDefaultStoresListSuspend(
                    point = point,
                    radius = commonBundle.defaultRadius,
                    shouldLoadCachedStores = shouldLoadCachedStores,
                )
            }
        }

        val storesModelView = generateStoreLocatorItemsModelView(
            fragmentChildTag = fragmentChildTag,
            bundle = commonBundle,
            shopResponseList = shopResponseList,
            searchedAddressPosition = point,
        )
        // The new list replaces the previous one, so an empty result clears the shown stores.
        _storesListFlow.emit(storesModelView)

        if (cameraToPosition) {
            _mapCameraBundleFlow.emit(
                StoreLocatorMapCameraBundle(
                    cameraPositionLatLng = point,
                ),
            )
        }

        // Reverse geocoding runs only after the stores are emitted, so the list does not wait for
        // the address lookup.
        if (updateSearchBar) {
            manuallyUpdateSearchbar(
                formattedAddress = placesRepository.getGeocodingAddressSuspend(point).format,
                position = point,
            )
        }
    }

    fun onAddressReceivedJob(item: AddressSearchResult?) = launchCoroutineWithLoading {
        // A null result leaves the search bar and stores unchanged.
        if (item == null) return@launchCoroutineWithLoading
        manuallyUpdateSearchbar(item.formattedAddress, item.position)
        // The search bar already shows the chosen address, so updateSearchBar is false to keep it
        // from being replaced by a geocoded one; a new place always loads fresh stores.
        performStoreSearchJob(
            point = item.position,
            cameraToPosition = true,
            shouldLoadCachedStores = false,
            updateSearchBar = false,
        )
    }

    fun openFilterJob() = launchCoroutine {
        val currentTag = getCurrentPageSuspend()
        // The tracking flag is true only when the current page is the list page.
        val isWorkingHoursAvailable = currentTag is StoreLocatorPagerItem.List
        TrackingManager.STORE_LOCATOR.tapSuFiltro(isWorkingHoursAvailable)
        propagateEvent(Event.OpenFilter)
    }

}
