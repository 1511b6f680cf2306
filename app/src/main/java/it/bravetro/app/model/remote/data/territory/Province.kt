/*
 * Describes a province from the server and resolves its region lazily from the region code.
 * Parcelling writes the four constructor fields in order; region is not written and is worked out
 * again on first access after reading.
 */
package it.bravetro.app.model.remote.data.territory

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class Province(
    @JsonProperty("istatCode")
    var istatCode: String? = null,

    @JsonProperty("code")
    var code: String? = null,

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("istatRegionCode")
    var istatRegionCode: String? = null

):Parcelable
{
    // Computed once on first access, so later changes to istatRegionCode are not reflected; null
    // when no Region entry's abbreviated value equals the code.
    val region: Region? by lazy { Region.entries.firstOrNull { it.abbreviated == istatRegionCode } }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(istatCode)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(istatRegionCode)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object {
        /**
         * A province with a null region passes this filter, since only Estero is excluded.
         */
        val onlyItalianProvincesFilter: (Province) -> Boolean = {it.region != Region.Estero}

        @JvmField
        val CREATOR = object : Parcelable.Creator<Province> {
            override fun createFromParcel(parcel: Parcel): Province {
                return Province(parcel)
            }

            override fun newArray(size: Int): Array<Province?> {
                return arrayOfNulls(size)
            }
        }
    }
}
