/*
 * Chooses map marker icons for stores by shop type. It swaps a marker between its selected and
 * unselected icons, and it draws the cluster bubbles that show how many items each cluster holds.
 * Each per-type icon is drawn from its drawable the first time it is needed and then reused. The
 * shared state is prevMarker. handleSelectedMarkerIcon records the marker it highlights,
 * restorePrevMarkerIfNeeded puts that marker back to its plain icon, and resetPrevMarker forgets
 * it without touching its icon. Type lookup works only for markers whose tag is a
 * StoreLocatorClusterItem.
 */
package it.bravetro.app.view.storelocator.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import it.bravetro.app.R
import it.bravetro.app.view.storelocator.maps.StoreLocatorClusterItem
import it.bravetro.app.view.storelocator.maps.getStoreClusterItem
import it.bravetro.app.view.stores.extensions.ShopType

class StoreLocatorMarkerIconHelper(
  context: Context
) {

  /**
   * The marker that currently shows a selected icon, or null when none does.
   */
  private var prevMarker: Marker? = null

  /**
   * Lazy, so each bitmap is drawn only when a marker of that type first asks for it.
   */
  private val storeIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_store)
  }

  private val gasStationStoreIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_gas_station)
  }

  private val parapharmacyStoreIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_parapharmacy)
  }

  private val petStoreIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_pet_store)
  }

  private val opticianStoreIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_optician)
  }

  private val storeSelectedIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_store_selected)
  }

  private val gasStationStoreSelectedIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_gas_station_selected)
  }

  private val parapharmacyStoreSelectedIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_parapharmacy_selected)
  }

  private val petStoreSelectedIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_pet_store_selected)
  }

  private val opticianStoreSelectedIcon: BitmapDescriptor by lazy {
    vectorToBitmap(context, R.drawable.map_marker_optician_selected)
  }

  /**
   * Cluster bubbles use the cluster drawable as background with bold, centred black text. This
   * generator is built as soon as the helper is created, unlike the icons.
   */
  private val clusterIconGenerator: IconGenerator = IconGenerator(context).apply {
    setBackground(ContextCompat.getDrawable(context, R.drawable.map_marker_cluster))
    setTextAppearance(context, R.style.TitleTitleBoldBlack17PtCenter)
  }

  /**
   * Null when there is no previous marker, when its tag is not a StoreLocatorClusterItem, or when
   * the store model has no type.
   */
  private fun getPrevMarkerType(): ShopType? =
    (prevMarker?.tag as? StoreLocatorClusterItem)?.storeModel?.type

  /**
   * Markers without a store item tag are ignored. Tapping the marker that is already selected
   * leaves it selected, because the restore step skips it and the inequality check skips setting
   * its icon again. For example, tapping A and then B puts A back to its plain icon and gives B
   * its selected one.
   */
  fun handleSelectedMarkerIcon(marker: Marker) {
    marker.getStoreClusterItem()?.let { item ->
      restorePrevMarkerIfNeeded(marker)
      if (marker != prevMarker) {
        marker.setIcon(getSelectedIcon(item.storeModel.type))
        prevMarker = marker
      }
    }
  }

  // Puts the unselected icon back on the previously selected marker, unless it is the given one
  fun restorePrevMarkerIfNeeded(marker: Marker? = null) {
    // The icon and the info window are reset only when the previous marker differs from the given
    // one and its type is known. Called with no argument, this restores any previous marker.
    // prevMarker itself is not cleared here.
    prevMarker?.let { prev ->
      if (prev != marker && getPrevMarkerType() != null) {
        prevMarker?.setIcon(getUnselectedIcon(getPrevMarkerType()))
        prevMarker?.hideInfoWindow()
      }
    }
  }

  /**
   * Forgets the remembered marker without changing its icon. Call restorePrevMarkerIfNeeded first
   * if that icon should revert.
   */
  fun resetPrevMarker() {
    if (prevMarker != null) {
      prevMarker = null
    }
  }

  /**
   * Pharmacy maps to the parapharmacy icon. Null and any other type fall back to the generic store
   * icon.
   */
  fun getSelectedIcon(type: ShopType?): BitmapDescriptor = when (type) {
    ShopType.GasStation -> gasStationStoreSelectedIcon
    ShopType.Pharmacy -> parapharmacyStoreSelectedIcon
    ShopType.PetStore -> petStoreSelectedIcon
    ShopType.Optician -> opticianStoreSelectedIcon
    else -> storeSelectedIcon
  }

  /**
   * Uses the same type mapping as getSelectedIcon, with the unselected icons.
   */
  fun getUnselectedIcon(type: ShopType?): BitmapDescriptor = when (type) {
    ShopType.GasStation -> gasStationStoreIcon
    ShopType.Pharmacy -> parapharmacyStoreIcon
    ShopType.PetStore -> petStoreIcon
    ShopType.Optician -> opticianStoreIcon
    else -> storeIcon
  }

  /**
   * The bubble text is the count in decimal, so a size of 12 shows "12".
   */
  fun getClusterIcon(size: Int): Bitmap = clusterIconGenerator.makeIcon(size.toString())

  // Renders a drawable resource into a marker icon, optionally tinted
  private fun vectorToBitmap(
    context: Context,
    @DrawableRes id: Int,
    @ColorInt color: Int? = null
  ): BitmapDescriptor {
    // The bitmap takes the drawable's intrinsic size. A missing resource logs an error and returns
    // the default map pin instead.
    val drawable = ResourcesCompat.getDrawable(context.resources, id, null)
    val bitmap: Bitmap

    if (drawable == null) {
      LogInstrumentation.e("BitmapHelper", "Resource not found")
      return BitmapDescriptorFactory.defaultMarker()
    }

    bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    // A drawable's default bounds are empty, so without this it would draw nothing onto the
    // bitmap.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    if (color != null) DrawableCompat.setTint(drawable, color)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }
}
