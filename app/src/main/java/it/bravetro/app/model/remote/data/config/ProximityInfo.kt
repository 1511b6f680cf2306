/*
 * Carries four optional numbers, two Long and two Float, read from the JSON keys "t", "t2", "x"
 * and "y", and makes them Parcelable. Each field is written as an int flag, followed by its value
 * only when it is non-null. createFromParcel must therefore read the fields in declaration order.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Info relative alla prossimità.
 */
data class ProximityInfo(
    @JsonProperty("t") val t: Long? = null,
    @JsonProperty("t2") val t2: Long? = null,
    @JsonProperty("x") val x: Float? = null,
    @JsonProperty("y") val y: Float? = null
) : Parcelable {

    override fun writeToParcel(p: Parcel, flags: Int) {
        t?.let {
            p.writeInt(1)
            p.writeLong(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }

        t2?.let {
            p.writeInt(1)
            p.writeLong(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }

        // From here on the values are written with writeFloat. Reading them back with readLong
        // would misalign every later field.
        x?.let {
            p.writeInt(1)
            p.writeFloat(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }

        y?.let {
            p.writeInt(1)
            p.writeFloat(it)
        } ?: kotlin.run {
            p.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProximityInfo> {
        override fun createFromParcel(parcel: Parcel): ProximityInfo {
            // A flag of 0 gives null and reads no value. For example, an all-null instance is
            // written as four zero ints.
            return ProximityInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<ProximityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
