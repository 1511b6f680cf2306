package it.bravetro.app.view.storelocator

import android.os.Build
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.repository.GeolocationResult
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageViewModel
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.storelocator.modelview.getListFragmentTag
import it.bravetro.app.view.storelocator.modelview.getMapFragmentBundle
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import kotlinx.coroutines.flow.MutableStateFlow

class StoreLocatorViewModel : AComposeViewModel<StoreLocatorState, StoreLocatorViewModel.Event>(), InAppRatingUnderpageViewModel {

    private val _searchTextFlow: MutableStateFlow<String>
    private val _mapPinnedShopFlow: MutableStateFlow<StoreLocatorItemModelView?>
    private val _mapSnackbarFlow: MutableStateFlow<SnackBar>
    private val _currentPageFlow: MutableStateFlow<Int>
    private val _searchbarFlow: MutableStateFlow<StoreLocatorSearchbarModelView>

    enum class SnackBar {
        HIDDEN,
        PARAPHARMACY,
        OPTICIAN;
    }

    fun pagerChangedJob(page: Int) = launchCoroutine {
        _currentPageFlow.emit(page)
        trackCurrentPage()
    }

    internal fun manuallyUpdateSearchbar(
        formattedAddress: String,
        position: LatLng? = null
    ) {
        // The position defaults to null, so a manual update with an address alone clears any
        // earlier position.
        _searchbarFlow.value =
            StoreLocatorSearchbarModelView(
                formattedAddress,
                position
            )
        // The search text is kept equal to the searchbar address.
        _searchTextFlow.value = formattedAddress
    }

    fun updateSnackbar(
        snackbar: SnackBar
    ) {
        _mapSnackbarFlow.value = snackbar
    }

    private fun initPinnedShopJob() = launchCoroutineWithLoading {
        // If we are being asked for a pinned store, we should do a store search on it directly
        val bundle = getTagListSuspend().getMapFragmentBundle()
        // The typed Bundle.getParcelable requires Android Tiramisu (33)
        val pinnedShop: ShopResponse? = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "bundle_key_pinned_store",
                    ShopResponse::class.java
                )
            } else {
                // Before Android 33 the key is read untyped and cast with as?, so a value of
                // another type becomes null and the geolocation path below is taken.
                @Suppress("deprecation")
                getParcelable<Parcelable>("bundle_key_pinned_store") as? ShopResponse
            }
        }

        // No bundle, no key or a wrong type all land here; a search runs only when the position is
        // Available, otherwise nothing is searched.
        if (pinnedShop == null) {
            when (val position = getPositionSuspend()) {
                is GeolocationResult.Available -> {
                    performStoreSearchJob(position.position)
                }
                else -> {}
            }
            return@launchCoroutineWithLoading
        }
        // We have a pinned store, so create it and call a manual store search over it
        generateStoreLocatorItemsModelView(
            getListFragmentTag(getTagListSuspend()),
            getCommonDataBundleSuspend(),
            listOf(pinnedShop),
            pinnedShop.position
        ).firstOrNull()?.let {
            // This block runs only if generation yields at least one item; with an empty list
            // nothing is pinned and no search starts.
            _mapPinnedShopFlow.emit(it)
            // Perform store search on the pinned store without reloading cached stores or updating the searchbar
            performStoreSearchJob(
                it.position,
                shouldLoadCachedStores = false,
                updateSearchBar = false
            )
            // Manually update the searchbar with the pinned store address
            manuallyUpdateSearchbar(it.address)
        }
    }

}
