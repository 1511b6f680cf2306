/*
 * Describes a time window with optional start and end timestamps in milliseconds, filled from JSON
 * and passed around Android as a Parcelable. isValidInterval checks whether a reference moment
 * falls inside the window. The parcel methods store each bound as a presence flag followed by its
 * value.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class DoublePointInfo(
    @JsonProperty("startDate")
    val startDate: Long? = null,
    @JsonProperty("endDate")
    val endDate: Long? = null
) : Parcelable {

    // A null or zero reference time falls back to the current time
    fun isValidInterval(todayInMillis: Long? = null): Boolean =
        startDate?.let { startDate ->
            endDate?.let { endDate ->
                val now = todayInMillis.takeIf { it != null && it != 0L } ?: System.currentTimeMillis()
                // The window excludes both its start and its end. With startDate 1000 and endDate
                // 2000, now 1000 and now 2000 give false, while 1001 gives true. If either bound
                // is null, the result is false.
                startDate + 1L <= now && now < endDate
            }
        } ?: false

    /**
     * Mirrors writeToParcel: a flag of 0 means the bound was null and no long follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoublePointInfo> {
        override fun createFromParcel(parcel: Parcel): DoublePointInfo {
            return DoublePointInfo(parcel)
        }

        override fun newArray(size: Int): Array<DoublePointInfo?> {
            return arrayOfNulls(size)
        }
    }
}
