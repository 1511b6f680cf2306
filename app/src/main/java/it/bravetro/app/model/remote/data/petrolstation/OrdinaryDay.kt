/*
 * Describes one weekday's regular opening data and round-trips it through a Parcel. The two Int
 * fields each put a presence int before their value, with dayOfWeek between them as a string. The
 * constructor must read in that same order, or every later field shifts.
 */
package it.bravetro.app.model.remote.data.petrolstation

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class OrdinaryDay(
    @JsonProperty("afternoonClosing") val afternoonClosing: Int? = null,
    @JsonProperty("dayOfWeek") val dayOfWeek: String? = null,
    @JsonProperty("morningOpening") val morningOpening: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null afternoonClosing writes only 0, so the reader skips the value read. A value of 5
        // would write 1, then 5.
        if (afternoonClosing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afternoonClosing)
        }
        parcel.writeString(dayOfWeek)
        if (morningOpening == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(morningOpening)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrdinaryDay> {
        override fun createFromParcel(parcel: Parcel): OrdinaryDay {
            return OrdinaryDay(parcel)
        }

        override fun newArray(size: Int): Array<OrdinaryDay?> {
            return arrayOfNulls(size)
        }
    }
}
