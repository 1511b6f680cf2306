/*
 * Request body that carries a list of CookBookRecipeBodyRequest entries, which Jackson reads and
 * writes under the JSON key "list", and which can be passed between Android components as a
 * Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class CookBookRecipePutRequest() : Parcelable {
    @field:JsonProperty("list")
    var list: List<CookBookRecipeBodyRequest?>? = null

    constructor(parcel: Parcel) : this() {
        // Reads back exactly what writeToParcel wrote: a null list is written as a -1 length and
        // comes back as null, not as an empty list.
        list = parcel.createTypedArrayList(CookBookRecipeBodyRequest.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CookBookRecipePutRequest> {
        override fun createFromParcel(parcel: Parcel): CookBookRecipePutRequest {
            return CookBookRecipePutRequest(parcel)
        }

        override fun newArray(size: Int): Array<CookBookRecipePutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
