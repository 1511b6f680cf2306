/*
 * Holds optional start and end values as Long, read from the JSON keys "startDate" and "endDate",
 * and makes them Parcelable. Each field is written as an int presence flag, followed by its value
 * only when it is non-null. createFromParcel reads the fields back in the same order.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PhaseInfo(
    @JsonProperty("startDate") val startDate: Long? = null,
    @JsonProperty("endDate") val endDate: Long? = null
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {

        // A flag of 1 comes before the value, and a single 0 stands for null. For example, a null
        // startDate with an endDate of 5 writes 0, 1, 5.
        startDate?.let {
            p.writeInt(1)
            p.writeLong(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }

        endDate?.let {
            p.writeInt(1)
            p.writeLong(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhaseInfo> {
        override fun createFromParcel(parcel: Parcel): PhaseInfo {
            return PhaseInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PhaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
