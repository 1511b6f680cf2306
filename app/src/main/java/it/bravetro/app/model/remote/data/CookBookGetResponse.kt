/*
 * Wraps an optional list of CookBookItem entries from a Jackson response and flattens it into a
 * Parcel item by item, using CookBookItem's own creator to read each one back.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class CookBookGetResponse(
    @JsonProperty("list")
    val list: List<CookBookItem>? = null
) : GenericResponse() {
    // A 0/1 presence flag, then the size and the items one after another
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { CookBookItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy gives the null check a stable value to branch on.
        val list = list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // For example, two items write 1, then 2, then each item's fields; an empty list
            // writes 1 then 0, which the reader restores as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CookBookGetResponse> {
        override fun createFromParcel(parcel: Parcel): CookBookGetResponse {
            return CookBookGetResponse(parcel)
        }

        override fun newArray(size: Int): Array<CookBookGetResponse?> {
            return arrayOfNulls(size)
        }
    }

}
