/*
 * Request body that lists the wishlist ids to delete; Jackson serialises it to JSON, and as a
 * Parcelable it can be passed between Android components.
 */
package it.bravetro.app.view.travel

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class TravelWishlistDeleteRequest(
    @JsonProperty("wishListId") val wishListId: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the id list is written, so createFromParcel must read back exactly one string list.
        dest.writeStringList(wishListId)
    }

    companion object CREATOR : Parcelable.Creator<TravelWishlistDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): TravelWishlistDeleteRequest =
            TravelWishlistDeleteRequest(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<TravelWishlistDeleteRequest?> =
            arrayOfNulls(size)
    }
}
