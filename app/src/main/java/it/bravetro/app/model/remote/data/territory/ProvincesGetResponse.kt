/*
 * Carries a server response listing provinces, filled by Jackson from the provincesList field and
 * passed between Android components as a Parcelable. The parcel constructor reads back exactly
 * what writeToParcel emits: a zero for a null list, otherwise a one, the count and each Province's
 * four strings.
 */
package it.bravetro.app.model.remote.data.territory

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class ProvincesGetResponse(
    @JsonProperty("provincesList")
    var provincesList: List<Province>? = null

): GenericResponse(), Parcelable
{
    // Presence flag, then size followed by each element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Province.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        val list = provincesList
        if (list == null)
        {
            // Zero marks null, so an empty list still writes 1 then 0 and comes back empty rather
            // than null.
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (province in list)
            {
                province.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProvincesGetResponse>
        {
            override fun createFromParcel(parcel: Parcel): ProvincesGetResponse
            {
                return ProvincesGetResponse(parcel)
            }

            override fun newArray(size: Int): Array<ProvincesGetResponse?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
