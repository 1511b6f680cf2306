/*
 * Shows store locator results as markers on a Google map and keeps the map in step with a view
 * model shared with the host activity. Setup builds the maps helper first, because every flow
 * collector and click listener set up afterwards calls it, then collects the store list, camera,
 * snackbar and page flows on the view lifecycle scope. Store lists pass through a step that shifts
 * markers sharing a position before they are drawn. A pinned shop opens its info window once the
 * camera has moved, and is then reported back as consumed. The "search in this area" button hides
 * when new results or a camera target arrive and fades in when the camera next goes idle.
 */
package it.bravetro.app.view.storelocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.SupportMapFragment

import it.bravetro.app.databinding.FragmentStoreLocatorMapBinding
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.ANewBaseFragment
import it.bravetro.app.view.extensions.fadeIn
import it.bravetro.app.view.extensions.fadeOut
import it.bravetro.app.view.storelocator.maps.StoreLocatorMapsHelper
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.CustomSnackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class StoreLocatorMapFragment : ANewBaseFragment<FragmentStoreLocatorMapBinding>() {

    private val activityViewModel: StoreLocatorViewModel by activityViewModels()
    /**
     * Assigned in initMapsHelper; touching it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapsHelper: StoreLocatorMapsHelper
    /**
     * The snackbar currently on screen, kept so a new emission, a camera idle or view destruction
     * can dismiss it.
     */
    private var snackbar: CustomSnackbar? = null

    companion object {
        /**
         * Degrees of longitude added to a repeated position; for two stores at the same point, the
         * second marker lands 0.0003 degrees east of the first.
         */
        private const val SAME_POSITION_OFFSET = 0.0003
        const val TAG = "StoreLocatorMapFragment"
        const val SNACKBAR_ID_EMPTY = "snackbar_id_empty"
        const val SNACKBAR_ID_PREFILTERED = "snackbar_id_prefiltered"

        fun newInstance(): StoreLocatorMapFragment {
            return StoreLocatorMapFragment()
        }
    }

    //******************************************************************
    // Overrides
    //******************************************************************

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStoreLocatorMapBinding {
        return FragmentStoreLocatorMapBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the init calls below, since they all use mapsHelper.
        initMapsHelper()

        // StoreList
        initStoreListFlow()

        // Camera
        initCameraFlow()

        // Zoom
        initZoomControls()

        // Search in this area
        initSearchInThisAreaButton()

        // Snack bar
        initSnackBarFlow()

        // Every page change clears the marker state on the map.
        activityViewModel.currentPageFlow.onEach {
            mapsHelper.resetMarkerOnMap()
        }
            .flowOn(dispatcher)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    //******************************************************************
    // Private methods
    //******************************************************************

    private fun initMapsHelper() {
        mapsHelper = StoreLocatorMapsHelper(
            binding.mapContainerView.getFragment<SupportMapFragment>(),
            object : StoreLocatorMapsHelper.IStoreLocatorMapsHelperListener {
                override fun onMarkerClick(item: StoreLocatorItemModelView) {
                    // Runs on Default because the view model checks are suspend calls.
                    launchCoroutine(
                        dispatcher = Dispatchers.Default,
                    ) {
                        // Items with a null type send no tracking event; the type itself is passed
                        // as the last argument.
                        item.type?.apply {
                            if (activityViewModel.isFilterAppliedSuspend()) {
                                TrackingManager.STORE_LOCATOR.tapSuPinPdvDaStoreLocatorFiltrato(
                                    item.id,
                                    item.idCooperative,
                                    this
                                )
                            } else {

                                TrackingManager.STORE_LOCATOR.tapSuPinPdvDaStoreLocator(
                                    activityViewModel.isFromSearchbarSuspend(),
                                    item.id,
                                    item.idCooperative,
                                    this
                                )
                            }
                        }
                    }
                }

                // A cluster tap is only tracked; the map helper handles any zoom or expansion.
                override fun onClusterClick(items: List<StoreLocatorItemModelView>) {
                    TrackingManager.STORE_LOCATOR.tapSuPinAggregatoreDaStoreLocator()
                }

                override fun onInfoWindowClick(item: StoreLocatorItemModelView) {
                    // The info window tap is passed to the view model to act on.
                    activityViewModel.mapInfoWindowClickedJob(item)
                }
            }
        )
    }

    private fun initStoreListFlow() {
        // Each new list redraws the markers and hides the button, since the results now match the
        // visible area.
        addOffsetOnSamePosition(activityViewModel.storesListFlow)
            .onEach {
                mapsHelper.updateMarkers(it)

                binding.storeLocatorSearchInThisAreaButton.fadeOut()
            }
            .flowOn(dispatcher)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initCameraFlow() {
        // Runs again whenever either flow emits, with the latest value of both; nothing runs until
        // each has emitted once.
        combine(
            activityViewModel.mapPinnedShopFlow,
            activityViewModel.mapCameraBundleFlow
        ) { pinnedShop, cameraBundle ->
            pinnedShop?.also {
                mapsHelper.cameraToPosition(
                    cameraBundle.cameraPosition,
                    cameraBundle.cameraZoom
                ) {
                    // Runs only after the camera reaches the target: opens the pinned shop's
                    // window, arms the idle listener again and tells the view model the shop was
                    // handled.
                    mapsHelper.showMarkerInfoWindow(it, true)
                    initSearchInThisAreaListener()
                    activityViewModel.consumePinnedShop()
                }
            } ?: run {
                // Without a pinned shop, the camera just moves and the button is hidden.
                mapsHelper.cameraToPosition(
                    cameraBundle.cameraPosition,
                    cameraBundle.cameraZoom
                )
                binding.storeLocatorSearchInThisAreaButton.fadeOut()
            }
        }
            .flowOn(dispatcher)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initZoomControls() {
        binding.zoomInButton.setOnClickListener {
            mapsHelper.cameraZoomIn()
            TrackingManager.STORE_LOCATOR.tapSuZoomInMappa()
        }
        binding.zoomOutButton.setOnClickListener {
            mapsHelper.cameraZoomOut()
            TrackingManager.STORE_LOCATOR.tapSuZoomOutMappa()
        }
    }

    private fun initSearchInThisAreaButton() {
        initSearchInThisAreaListener()

        binding.storeLocatorSearchInThisAreaButton.setOnClickListener {
            // The camera center is read asynchronously, so tracking and the search happen in the
            // callback.
            mapsHelper.getCameraCenter { latLng ->
                TrackingManager.STORE_LOCATOR.tapSuCtaCercaInQuestaZona()
                activityViewModel.performStoreSearchJob(latLng, false, )
            }
        }
    }

    private fun initSnackBarFlow() {
        // Every emission dismisses the previous snackbar first; a null emission only dismisses.
        activityViewModel.mapSnackbarFlow.onEach {
            snackbar?.dismiss()
            if (it == null) return@onEach
            snackbar = CustomSnackbar.make(binding.root, it)
                .setAnchorViewOverlap(binding.root, 30)

            // The empty-results snackbar has no close button and gets its own line limits.
            if (it.id == SNACKBAR_ID_EMPTY) {
                snackbar?.setCloseButtonVisibility(false)
                snackbar?.setMaxLines(3, 6, 6)
            }

            snackbar?.show()
        }
            .flowOn(dispatcher)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initSearchInThisAreaListener() = launchCoroutine {
        // The idle listener is registered only after this wait, so camera idles in the first three
        // seconds, such as the end of a move started by the camera flow, do not reach this
        // registration.
        delay(3_000L)
        mapsHelper.setOnCameraIdleListener {
            snackbar?.dismiss()
            binding.storeLocatorSearchInThisAreaButton.fadeIn()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the snackbar because it was created on the root view that is now being torn
        // down.
        snackbar?.dismiss()
    }

    /**
     * Changes the items in place and emits the same list; positions are compared by their equals
     * and hashCode.
     */
    private fun addOffsetOnSamePosition(itemListFlow: Flow<List<StoreLocatorItemModelView>>) =
        itemListFlow.map { list ->
            val positions = HashSet<Any?>()
            list.forEach { itemModelView ->
                if (!positions.add(itemModelView.store.position)) {
                    itemModelView.store.longitude += SAME_POSITION_OFFSET
                }
            }
            list
        }.flowOn(Dispatchers.Default)
}
