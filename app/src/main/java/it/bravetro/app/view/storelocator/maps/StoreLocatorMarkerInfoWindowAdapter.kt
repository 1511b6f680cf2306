package it.bravetro.app.view.storelocator.maps

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import it.bravetro.app.view.storelocator.helper.StoreLocatorItemModelViewHelper

/**
 * Info window adapter that handles the rendering of the [Marker] info view window.
 *
 * @param context the current context
 * */
class StoreLocatorMarkerInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    companion object {
        private const val CARD_WIDTH_PERCENTAGE = 0.856
    }

    override fun getInfoWindow(marker: Marker): View? {
        // we need to access the item related to the marker
        // so that we can render the correct cluster item on the cluster item view
        val clusterItem = marker.getStoreClusterItem()
            ?: // return null so that it will use default info window
            return null

        // initialize layout
        val infoWindow = LinearLayoutCompat(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )
            orientation = LinearLayoutCompat.VERTICAL
        }

        // get correct view binding by store item model view
        val binding = StoreLocatorItemModelViewHelper.getViewType(clusterItem.storeModel)
            .let { StoreLocatorItemModelViewHelper.getViewBinding(infoWindow, it) }

        // set width of the view
        binding.root.apply {
            // Width is changed only when the root already carries layout params.
            layoutParams?.let { params ->
                // set width pixels with we multiply the width of device with a constant
                params.width = (resources.displayMetrics.widthPixels * CARD_WIDTH_PERCENTAGE).toInt()
                layoutParams = params
            }
        }

        // add view to info window
        infoWindow.addView(binding.root)

        // bind item data as not selectable
        StoreLocatorItemModelViewHelper.bind(binding, clusterItem.storeModel, false)

        // The map draws this view as a static image, so its children get no clicks; use the info
        // window click listener.
        return infoWindow
    }

    override fun getInfoContents(marker: Marker): View? = null
}
