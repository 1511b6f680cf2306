/*
 * Describes the store locator pager's pages as parcelable list and map items, each with a fragment
 * tag and an optional bundle. Extensions on a list of items find the first map or list entry and
 * expose its index, tag or bundle.
 */
package it.bravetro.app.view.storelocator.modelview

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoreLocatorPagerItem(
    open val tag: String,
    open val bundle: Bundle? = null,
) :
    Parcelable {
    /**
     * Parcelize generates the Parcelable code, bundle included.
     */
    @Parcelize
    data class List(
        override val tag: String = "StoreLocatorListFragment",
        override val bundle: Bundle? = null,
    ) :
        StoreLocatorPagerItem(tag, bundle)

    @Parcelize
    data class Map(
        override val tag: String = "StoreLocatorMapFragment",
        override val bundle: Bundle? = null,
    ) :
        StoreLocatorPagerItem(tag, bundle) {
        companion object {
            const val BUNDLE_KEY_PINNED_STORE = "bundle_key_pinned_store"
        }
    }
}

val StoreLocatorPagerItem.isMapFragment: Boolean
    get() = this is StoreLocatorPagerItem.Map

val StoreLocatorPagerItem.isListFragment: Boolean
    get() = this is StoreLocatorPagerItem.List

/**
 * Returns the first match when duplicates exist, and null when none exists.
 */
val List<StoreLocatorPagerItem>.mapFragment: StoreLocatorPagerItem?
    get() = firstOrNull { it.isMapFragment }

val List<StoreLocatorPagerItem>.listFragment: StoreLocatorPagerItem?
    get() = firstOrNull { it.isListFragment }

/**
 * For [List(), Map()] this is true, and for [Map(), Map()] it is false.
 */
val List<StoreLocatorPagerItem>.hasBothFragment: Boolean
    get() = mapFragment != null && listFragment != null

/**
 * Returns -1 when absent. For [List(), Map()] this gives 1.
 */
val List<StoreLocatorPagerItem>.mapFragmentIndex: Int
    get() = indexOfFirst { it.isMapFragment }

val List<StoreLocatorPagerItem>.listFragmentIndex: Int
    get() = indexOfFirst { it.isListFragment }

/**
 * Gives an empty string when there is no map item.
 */
val List<StoreLocatorPagerItem>.mapFragmentTag: String
    get() = mapFragment?.tag.orEmpty()

val List<StoreLocatorPagerItem>.listFragmentTag: String
    get() = listFragment?.tag.orEmpty()

val List<StoreLocatorPagerItem>.mapFragmentBundle: Bundle?
    get() = mapFragment?.bundle

val List<StoreLocatorPagerItem>.listFragmentBundle: Bundle?
    get() = listFragment?.bundle
