package it.bravetro.app.view.storelocator.maps

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import it.bravetro.app.view.storelocator.helper.StoreLocatorMarkerIconHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class StoreLocatorRenderer(
    private val activity: FragmentActivity,
    map: GoogleMap,
    private val clusterManager: ClusterManager<StoreLocatorClusterItem>,
) : DefaultClusterRenderer<StoreLocatorClusterItem>(activity, map, clusterManager) {

    private val markerIconHelper = StoreLocatorMarkerIconHelper(activity)
    /**
     * No replay, so markers emitted while nothing collects are dropped; getMarker reads a marker
     * that is already shown from the renderer, and waits here only for one not yet rendered.
     */
    private val markerFlow = MutableSharedFlow<Marker>()

    override fun onBeforeClusterItemRendered(
        item: StoreLocatorClusterItem,
        markerOptions: MarkerOptions,
    ) {
        markerOptions
            .title(item.title)
            .position(item.position)
            .icon(markerIconHelper.getUnselectedIcon(item.storeModel.type))

    }

    override fun onClusterItemRendered(
        clusterItem: StoreLocatorClusterItem,
        marker: Marker
    ) {
        // Keeps the cluster item on the marker it was rendered as.
        marker.tag = clusterItem

        // emit suspends while collectors receive it, so it runs in a coroutine rather than in this
        // non-suspending callback.
        activity.lifecycleScope.launch{
            markerFlow.emit(marker)
        }
    }

    override fun getDescriptorForCluster(cluster: Cluster<StoreLocatorClusterItem>): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(
            markerIconHelper.getClusterIcon(cluster.size)
        )
    }

    // Takes the shown marker whose store matches the given anacanId, or waits for the first one
    // rendered
    fun getMarker(anacanId: String, listener: ((Marker?)->Unit)? = null): Job = activity.lifecycleScope.launch {
        // A SharedFlow never completes, so the wait lasts until a match arrives or the scope is
        // cancelled; on cancellation the listener is never called.
        val marker = clusterManager.algorithm.items
            .firstOrNull { it.storeModel.store?.anacanId == anacanId }
            ?.let { getMarker(it) } ?: markerFlow.firstOrNull {
            it.getStoreClusterItem()?.storeModel?.store?.anacanId == anacanId
        }

        listener?.invoke(marker)
    }
}
