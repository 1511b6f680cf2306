/*
 * Bundles a station search result, a station plus its list of department services, into one
 * response that can be parcelled. Both fields are nested Parcelables guarded by a 0/1 presence
 * int, and the list also carries its size before its items. The parcel constructor reads the
 * station block fully before the list block, matching writeToParcel. Each item's creator must
 * consume exactly what its own writeToParcel emitted.
 */
package it.bravetro.app.model.remote.data.petrolstation

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.data.ShopResponse

data class PetrolStationSearchResponse(
    @JsonProperty("station") val station: Station? = null,
    @JsonProperty("serviceList") val serviceList: List<ShopResponse.DepartmentServiceItem>? = null
) : GenericResponse() {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Station.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ShopResponse.DepartmentServiceItem>(size)
            for (i in 0 until size) {
                list.add(ShopResponse.DepartmentServiceItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (station == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            station.writeToParcel(parcel, flags)
        }
        // A null list writes just 0. Three services write 1, 3, then each service's fields back to
        // back.
        if (serviceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceList.size)
            for (item in serviceList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PetrolStationSearchResponse> {
        override fun createFromParcel(parcel: Parcel): PetrolStationSearchResponse {
            return PetrolStationSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<PetrolStationSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
