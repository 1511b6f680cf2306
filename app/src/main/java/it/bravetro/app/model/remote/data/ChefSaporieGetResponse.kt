/*
 * Holds a GET response whose "list" key Jackson maps to a list of chef items, each with an image,
 * a full name and an author path. Both classes implement Parcelable by hand. writeToParcel writes
 * fields in a fixed order, and the Parcel constructor, reached through the companion CREATOR,
 * reads them back in that same order. The list is written and rebuilt item by item, using
 * ItemChefSaporie's own writeToParcel and CREATOR.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class ChefSaporieGetResponse() : GenericResponse() {

    @JsonProperty("list")
    var list: List<ItemChefSaporie>? = null

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList uses the ItemChefSaporie CREATOR for each element, and a list
        // written as null comes back as null.
        list = parcel.createTypedArrayList(ItemChefSaporie)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeTypedList writes the item count and then calls each item's writeToParcel.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, so this companion name
     * is required.
     */
    companion object CREATOR : Parcelable.Creator<ChefSaporieGetResponse> {
        override fun createFromParcel(parcel: Parcel): ChefSaporieGetResponse {
            return ChefSaporieGetResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChefSaporieGetResponse?> {
            return arrayOfNulls(size)
        }
    }

    class ItemChefSaporie() : Parcelable {

        @JsonProperty("chefImage")
        var chefImage: String? = null

        @JsonProperty("fullName")
        var fullName: String? = null

        @JsonProperty("authorPath")
        var authorPath: String? = null

        /**
         * The reads follow the write order chefImage, fullName, authorPath. Reordering one side
         * without the other would swap values between fields.
         */
        constructor(parcel: Parcel) : this() {
            chefImage = parcel.readString()
            fullName = parcel.readString()
            authorPath = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chefImage)
            parcel.writeString(fullName)
            parcel.writeString(authorPath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemChefSaporie> {
            override fun createFromParcel(parcel: Parcel): ItemChefSaporie {
                return ItemChefSaporie(parcel)
            }

            override fun newArray(size: Int): Array<ItemChefSaporie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
