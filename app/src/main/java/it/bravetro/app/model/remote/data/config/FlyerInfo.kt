/*
 * Holds optional flyer settings that Jackson fills from JSON and lets them travel through a
 * Parcel, where writeToParcel and createFromParcel must agree on the same field order.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class FlyerInfo(
    @JsonProperty("cacheTimeInterval")
    val cacheTimeInterval: Long? = null,
    @JsonProperty("filterMechanicIconPath")
    val filterMechanicIconPath: String? = null,
    @JsonProperty("filterCategoriesIconPath")
    val filterCategoriesIconPath: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FlyerInfo> {
        override fun createFromParcel(parcel: Parcel): FlyerInfo {
            return FlyerInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FlyerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nullable long
        if (cacheTimeInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cacheTimeInterval)
        }
        // The two paths are written after the interval so the reader finds them next.
        parcel.writeString(filterMechanicIconPath)
        parcel.writeString(filterCategoriesIconPath)
    }
}
