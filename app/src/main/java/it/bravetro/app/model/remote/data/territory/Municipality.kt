/*
 * Holds one municipality as returned by the server, with its code, name, province code and a start
 * and end value taken from the JSON fields, and lets it cross component boundaries as a
 * Parcelable.
 */
package it.bravetro.app.model.remote.data.territory

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class Municipality(

    @JsonProperty("code")
    var code: String? = null,

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("provinceCode")
    var provinceCode: String? = null,

    @JsonProperty("startCap")
    var startCap: String? = null,

    @JsonProperty("endCap")
    var endCap: String? = null


): Parcelable
{
    // Reads five nullable strings in exactly the order writeToParcel writes them; swapping a field
    // on one side only would shift every value into the wrong property.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(provinceCode)
        parcel.writeString(startCap)
        parcel.writeString(endCap)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int
    {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Municipality>
        {
            override fun createFromParcel(parcel: Parcel): Municipality
            {
                return Municipality(parcel)
            }

            override fun newArray(size: Int): Array<Municipality?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
