/*
 * Holds one sustainability initiative from the JSON config and moves it through an Android Parcel.
 * writeToParcel and createFromParcel mirror each other field by field, and a nullable non-string
 * field gets a presence int written before its value.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SustainabilityInitiativeInfo(
    @JsonProperty("initiativeCode") val initiativeCode: String? = null,
    @JsonProperty("visibilityInterval") val visibilityInterval: DoublePointInfo? = null,
    @JsonProperty("grantsCredits") val grantsCredits: Boolean? = null,
    @JsonProperty("iconUrl") val iconUrl: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<SustainabilityInitiativeInfo> {
        override fun createFromParcel(parcel: Parcel): SustainabilityInitiativeInfo {
            // Reads follow the write order: initiativeCode, a flag plus the nested interval, a
            // flag plus the boolean, then iconUrl.
            return SustainabilityInitiativeInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DoublePointInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SustainabilityInitiativeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityInitiativeInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initiativeCode)
        if (visibilityInterval == null) dest.writeInt(0) else {
            dest.writeInt(1)
            visibilityInterval.writeToParcel(dest, flags)
        }
        // grantsCredits is written as 0 for null, 1,0 for false and 1,1 for true, which the reader
        // turns back into null or a Boolean.
        if (grantsCredits == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (grantsCredits) 1 else 0)
        }
        dest.writeString(iconUrl)
    }
}
