/*
 * Wraps an optional list of saved stores, sent under the wishlist key, and lets it travel through
 * an Android Parcel. The parcel holds a 0 flag for a null list, or a 1 flag, the size and then
 * each SavedStores in turn. createFromParcel reads them back in the same order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

data class ShopWishlistRequest(
    @JsonProperty("wishlist") val wishlist: List<SavedStores>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wishlist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wishlist.size)
            for (savedStores in wishlist) {
                savedStores.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopWishlistRequest> {
            override fun createFromParcel(parcel: Parcel): ShopWishlistRequest {
                return ShopWishlistRequest(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val wishlistSize = parcel.readInt()
                        ArrayList<SavedStores>(wishlistSize).apply {
                            repeat(wishlistSize) {
                                // Each element is rebuilt with the creator that parcelableCreator
                                // looks up for SavedStores, so that type must expose one; with
                                // wishlistSize 2 this runs twice.
                                add(parcelableCreator<SavedStores>().createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ShopWishlistRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
