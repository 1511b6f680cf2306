/*
 * Carries a server response holding a list of municipalities, deserialized from JSON by Jackson
 * through the annotated property and passed between Android components as a Parcelable. Writing
 * and the parcel constructor share one layout: an int flag marking a null list, then the count,
 * then each Municipality in its own field order, so both sides must change together.
 */
package it.bravetro.app.model.remote.data.territory

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse

data class MunicipalitiesGetResponse(
    @JsonProperty("municipalitiesList")
    var municipalitiesList: List<Municipality>? = null

): GenericResponse(), Parcelable
{
    // Presence flag, then size followed by each element
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Municipality.CREATOR.createFromParcel(parcel) }) {
    }

    // Delegates each element to Municipality.writeToParcel, so two municipalities produce 1, 2,
    // then ten strings.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        val list = municipalitiesList
        if (list == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (municipality in list)
            {
                municipality.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MunicipalitiesGetResponse>
        {
            override fun createFromParcel(parcel: Parcel): MunicipalitiesGetResponse
            {
                return MunicipalitiesGetResponse(parcel)
            }

            override fun newArray(size: Int): Array<MunicipalitiesGetResponse?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
