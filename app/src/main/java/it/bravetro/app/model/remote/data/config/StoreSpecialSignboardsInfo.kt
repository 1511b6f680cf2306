/*
 * Carries a list of string keys and one string parameter for a store category, read from JSON and
 * parcelled as the list followed by the string.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class StoreSpecialSignboardsInfo(
    @JsonProperty("keys")
    val keys: List<String>? = null,
    @JsonProperty("flyerAPIParameter")
    val flyerAPIParameter: String? = null,
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreSpecialSignboardsInfo> {
            // The read order matches writeToParcel; a null list written by writeStringList comes
            // back as null from createStringArrayList.
            override fun createFromParcel(parcel: Parcel) = StoreSpecialSignboardsInfo(
                keys = parcel.createStringArrayList(),
                flyerAPIParameter = parcel.readString()
            )

            override fun newArray(size: Int): Array<StoreSpecialSignboardsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keys)
        dest.writeString(flyerAPIParameter)
    }


}
