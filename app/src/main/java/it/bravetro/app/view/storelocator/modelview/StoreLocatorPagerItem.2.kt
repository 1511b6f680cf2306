package it.bravetro.app.view.storelocator.modelview

import android.os.Bundle

val StoreLocatorPagerItem.isMapFragment: Boolean
    get() = this is StoreLocatorPagerItem.Map

val StoreLocatorPagerItem.isListFragment: Boolean
    get() = this is StoreLocatorPagerItem.List

/**
 * First Map item, or null when the list has none; later Map items are ignored.
 */
val List<StoreLocatorPagerItem>.mapFragment: StoreLocatorPagerItem?
    get() = firstOrNull { it.isMapFragment }

val List<StoreLocatorPagerItem>.listFragment: StoreLocatorPagerItem?
    get() = firstOrNull { it.isListFragment }

/**
 * True only when the list holds at least one Map item and one List item.
 */
val List<StoreLocatorPagerItem>.hasBothFragment: Boolean
    get() = mapFragment != null && listFragment != null

/**
 * -1 when no Map item is present.
 */
val List<StoreLocatorPagerItem>.mapFragmentIndex: Int
    get() = indexOfFirst { it.isMapFragment }

val List<StoreLocatorPagerItem>.listFragmentIndex: Int
    get() = indexOfFirst { it.isListFragment }

/**
 * Empty string when there is no Map item or its tag is null.
 */
val List<StoreLocatorPagerItem>.mapFragmentTag: String
    get() = mapFragment?.tag.orEmpty()

val List<StoreLocatorPagerItem>.listFragmentTag: String
    get() = listFragment?.tag.orEmpty()

val List<StoreLocatorPagerItem>.mapFragmentBundle: Bundle?
    get() = mapFragment?.bundle

val List<StoreLocatorPagerItem>.listFragmentBundle: Bundle?
    get() = listFragment?.bundle
