/*
 * Reads a marker's tag back as its store cluster item, or null otherwise.
 */
@file:JvmName("StoreLocatorClusterItemKt")

package it.bravetro.app.view.storelocator.maps

import com.google.android.gms.maps.model.Marker

fun Marker.getStoreClusterItem(): StoreLocatorClusterItem? = tag as? StoreLocatorClusterItem
