package it.bravetro.app.view.storelocator.modelview

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoreLocatorPagerItem(
    open val tag: String,
    open val bundle: Bundle? = null,
) :
    Parcelable {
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
            /**
             * Key for the pinned store in the Map item's bundle.
             */
            const val BUNDLE_KEY_PINNED_STORE = "bundle_key_pinned_store"
        }
    }
}
