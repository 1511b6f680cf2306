/*
 * Wraps a store model so the map clustering library can place it. Position and title come from the
 * model, with an empty snippet and a zero z-index.
 */
package it.bravetro.app.view.storelocator.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView

data class StoreLocatorClusterItem(
  val storeModel: StoreLocatorItemModelView
) : ClusterItem {
  override fun getPosition(): LatLng = storeModel.position
  override fun getTitle(): String? = storeModel.name
  override fun getSnippet(): String? = ""
  override fun getZIndex(): Float?  = 0f
}
