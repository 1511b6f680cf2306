package it.bravetro.app.view.storelocator.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.getDp
import it.bravetro.app.view.storelocator.helper.StoreLocatorMarkerIconHelper
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

/**
 * Helper class for managing Store Locator Maps.
 * */
class StoreLocatorMapsHelper(
    private val mapsFragment: SupportMapFragment,
    listener: IStoreLocatorMapsHelperListener? = null
) {

    interface IStoreLocatorMapsHelperListener {
        /**
         * Called when a store marker is clicked on the map.
         *
         * @param item the clicked store
         * */
        fun onMarkerClick(item: StoreLocatorItemModelView)

        /**
         * Called when the info window of a store marker is clicked on the map.
         *
         * @param item the clicked store
         * */
        fun onInfoWindowClick(item: StoreLocatorItemModelView)

        /**
         * Called when a store cluster is clicked on the map.
         *
         * @param items list of all markers inside the cluster
         * */
        fun onClusterClick(items: List<StoreLocatorItemModelView>)
    }

    companion object {
        /**
         * Fraction of the screen width used as bounds padding on every side.
         */
        private const val DEFAULT_BOUNDS_PADDING_PERCENTAGE = 0.2

        /**
         * Default zoom value to use into the camera.
         * */
        const val DEFAULT_ZOOM = 15f
    }

    private var clusterManager: ClusterManager<StoreLocatorClusterItem>? = null
    private var clusterManagerRenderer: StoreLocatorRenderer? = null
    private val markerIconHelper: StoreLocatorMarkerIconHelper

    init { // initialize map fragment
        // requireContext() throws if the fragment is not attached, so the helper must be built
        // after attachment.
        markerIconHelper = StoreLocatorMarkerIconHelper(mapsFragment.requireContext())
        mapsFragment.getMapAsync { map ->
            val context = mapsFragment.requireActivity()

            // remove zoom controls and map toolbar from view
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMapToolbarEnabled = false

            // set custom style
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))

            // initialize cluster manager
            val clusterManager =
                ClusterManager<StoreLocatorClusterItem>(context, map).apply {

                    // set the renderer to handle clusters and cluster items
                    clusterManagerRenderer = StoreLocatorRenderer(context, map, this)
                    setRenderer(clusterManagerRenderer)

                    // collection object to handle markers
                    markerCollection.apply {

                        // set the info window adapter
                        setInfoWindowAdapter(StoreLocatorMarkerInfoWindowAdapter(context))

                        // set marker click listener
                        setOnMarkerClickListener { marker ->
                            marker.getStoreClusterItem()?.let { item ->
                                listener?.onMarkerClick(item.storeModel)
                            }

                            markerIconHelper.handleSelectedMarkerIcon(marker)

                            // Returning false lets the map's default marker-click behaviour run as
                            // well: the camera centres on the marker and its info window opens.
                            false
                        }

                        // set info window click listener
                        setOnInfoWindowClickListener { marker ->
                            // get clicked item by marker matching id
                            marker.getStoreClusterItem()?.let { item ->
                                listener?.onInfoWindowClick(item.storeModel)
                            }
                        }
                    }

                    // set cluster click listener
                    setOnClusterClickListener { cluster ->
                        val items = cluster.items.map { it.storeModel }

                        listener?.onClusterClick(items)

                        // update camera view to display all markers inside the cluster
                        cameraToBounds(items)

                        // Returning false keeps the default click handling after the camera is
                        // fitted to the cluster's items.
                        false
                    }
                }

            // attach cluster manager to map camera so that it could select the items inside a cluster.
            map.setOnCameraIdleListener(clusterManager::onCameraIdle)

            // we need to reset previous clicked marker when map is clicked
            map.setOnMapClickListener {
                // Restore the old icon before forgetting which marker held it; in the other order
                // the selected icon would stay on that marker.
                markerIconHelper.restorePrevMarkerIfNeeded()
                markerIconHelper.resetPrevMarker()
            }

            // Set only once the map is ready. Other methods reach clusterManager inside
            // getMapAsync, and until then their null-checked calls do nothing.
            this.clusterManager = clusterManager
        }
    }

    /**
     * Shows the info window of the marker associated with [store] and marks it as selected.
     *
     * @param store the store item to be added if the associated item is not present, this is not
     * required to be present in the [clusterManager]
     * @param addIfMissing when true, if [store] is not present in the [clusterManager], it is added to the [clusterManager]
     * and then the marker is shown, (default false)
     * */
    fun showMarkerInfoWindow(
        store: StoreLocatorItemModelView,
        addIfMissing: Boolean = false,
    ) {
        mapsFragment.getMapAsync {
            val clusterItem = clusterManager?.findClusterItem(store)
            if (clusterItem == null && addIfMissing) {
                // marker is not added we need to add marker
                // to the map and then set the clicked marker

                // add marker to map
                if (clusterManager?.addItem(StoreLocatorClusterItem(store)) == true) {
                    // cluster() makes the renderer create the new marker before it is looked up.
                    // The recursive call uses the default addIfMissing = false, so it adds at most
                    // once.
                    clusterManager?.cluster()

                    cameraToPosition(store.position)

                    // now show the info window
                    showMarkerInfoWindow(store)
                }
            } else if (clusterItem != null) {
                // The marker is looked up by the store's anacanId. The callback may get null, and
                // then no info window is shown.
                clusterManagerRenderer?.getMarker(
                    // ignore null value
                    clusterItem?.storeModel?.store?.anacanId ?: ""
                ) { clickedClusterMarker ->
                    clickedClusterMarker?.apply {
                        showInfoWindow()
                        markerIconHelper.handleSelectedMarkerIcon(this)
                    }
                }
            }
        }
    }

    /**
     * Reset marker icon on map.
     * */
    fun resetMarkerOnMap() {
        mapsFragment.getMapAsync {
            markerIconHelper.restorePrevMarkerIfNeeded()
            markerIconHelper.resetPrevMarker()
        }
    }

    /**
     * Update markers inside the cluster manager by clearing list of items in cluster manager
     * and then adding [stores].
     *
     * @param stores list of items to be added
     * */
    fun updateMarkers(stores: List<StoreLocatorItemModelView>) {
        mapsFragment.getMapAsync {
            // The previous marker is about to be cleared, so its reference is only dropped and no
            // icon is restored on a removed marker.
            markerIconHelper.resetPrevMarker()
            val clusterItems = stores.map { StoreLocatorClusterItem(it) }
            clusterManager?.clearItems()
            clusterManager?.addItems(clusterItems)
            clusterManager?.cluster()
        }
    }

    /**
     * Passes the [LatLng] of the camera's center to [callback].
     * */
    fun getCameraCenter(callback: (LatLng) -> Unit) {
        mapsFragment.getMapAsync { map ->
            callback(
                map.cameraPosition.target
            )
        }
    }

    /**
     * Set camera idle listener.
     *
     * @param listener the listener for camera idle action
     * */
    fun setOnCameraIdleListener(listener: (() -> Unit)?) {
        mapsFragment.getMapAsync { map ->
            map.setOnCameraIdleListener {
                listener?.invoke()
                clusterManager?.onCameraIdle()
            }
        }
    }

    /**
     * Update camera position to latitude and longitude coordinates of [currentPosition].
     *
     * If [listener] is a non-null reference, a setOnCameraIdleListener will
     * be attached just after the first position.
     *
     * @param currentPosition the target position where to set the camera center
     * @param zoom zoom value
     * @param listener the listener for camera idle event
     *
     * @see setOnCameraIdleListener
     * */
    fun cameraToPosition(
        currentPosition: LatLng,
        zoom: Float? = null,
        listener: (() -> Unit)? = null
    ) {
        mapsFragment.getMapAsync { map ->
            if (zoom != null) {
                // Without a zoom the current zoom level is kept.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, zoom))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(currentPosition))
            }

            listener?.let {
                // reset listeners after first position
                map.setOnCameraIdleListener {
                    it()
                    // Same rule as setOnCameraIdleListener: replacing the idle listener must keep
                    // forwarding to the cluster manager. The new listener stays in place for all
                    // later idle events, not just this move.
                    clusterManager?.onCameraIdle()
                }
            }
        }
    }

    /**
     * Zoom in the camera.
     * */
    fun cameraZoomIn() {
        mapsFragment.getMapAsync { map ->
            map.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    /**
     * Zoom out the camera.
     * */
    fun cameraZoomOut() {
        mapsFragment.getMapAsync { map ->
            map.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    /**
     * Update camera position to fit all markers of [stores].
     *
     * @param stores the stores list used to fit the bounds
     * @param padding percentage of padding
     * */
    fun cameraToBounds(
        stores: List<StoreLocatorItemModelView>,
        padding: Double = DEFAULT_BOUNDS_PADDING_PERCENTAGE,
    ) {
        // LatLngBounds.Builder.build() throws when no point was included, so an empty list leaves
        // the camera unchanged.
        if (stores.isNotEmpty()) {
            val bounds = LatLngBounds.builder().apply {
                stores.forEach { store ->
                    include(store.position)
                }
            }.build()

            cameraToBounds(bounds, padding)
        }
    }

    /**
     * Update camera position to fit [bounds]
     *
     * @param bounds the bounds to move the camera on
     * @param percentagePadding percentage of the screen width used as padding
     * */
    fun cameraToBounds(
        bounds: LatLngBounds,
        percentagePadding: Double = DEFAULT_BOUNDS_PADDING_PERCENTAGE,
    ) {
        mapsFragment.getMapAsync { map ->
            val width = mapsFragment.resources.displayMetrics.widthPixels
            val height = mapsFragment.resources.displayMetrics.heightPixels
            // Padding is a fraction of the screen width, applied on every side. With 1080 px and
            // 0.2 it is 216 px per side.
            val padding = (width * percentagePadding).toInt()

            // move the camera once the map has loaded
            map.setOnMapLoadedCallback {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                )
            }
        }
    }

    /**
     * Prepares the map to display simple static store snapshot. Will take the freedom to disable
     * user map gestures, and sets up that camera to a specific position with [DEFAULT_ZOOM].
     * Map clicks are forwarded to [listener].
     *
     * [googleLogoPadding] is used in order to apply some padding to Google maps logo.
     *
     * @param storePosition the target position for map update
     * @param googleLogoPadding Adds padding for the Google logo attribution, in dp units.
     * @param listener the listener for map clicks
     * */
    fun getStoreSnapshot(
        storePosition: LatLng,
        googleLogoPadding: Int = 0,
        listener: (() -> Unit)? = null,
    ) {
        mapsFragment.getMapAsync { map ->
            // disable gestures
            map.uiSettings.isZoomControlsEnabled = false
            // With gestures off, the forwarded map click below is the only user interaction.
            map.uiSettings.setAllGesturesEnabled(false)
            // move logo
            map.setPadding(0, 0, 0, getDp(googleLogoPadding))

            // update the camera position
            this.cameraToPosition(storePosition, DEFAULT_ZOOM)

            map.setOnMapClickListener {
                // we forward the map click listener because we've disabled
                // all the gestures on the map
                listener?.invoke()
            }
        }
    }

    private fun ClusterManager<StoreLocatorClusterItem>.findClusterItem(
        store: StoreLocatorItemModelView
    ): StoreLocatorClusterItem? =
        algorithm.items?.find { it?.storeModel?.id == store.id }
}
