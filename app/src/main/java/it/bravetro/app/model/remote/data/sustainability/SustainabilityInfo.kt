/*
 * Holds a user's sustainability figures, filled from JSON by Jackson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the five
 * fields in the same order and with the same flag-then-value layout, or every later read goes out
 * of step.
 */
package it.bravetro.app.model.remote.data.sustainability

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class SustainabilityInfo (
    @JsonProperty("lastRequestedCoupon") val lastRequestedCoupon: Long?,
    @JsonProperty("recycledBottles") val recycledBottles: Int?,
    @JsonProperty("registeredUser") val registeredUser: Boolean?,
    @JsonProperty("totalRequestedCoupons") val totalRequestedCoupons: Int?,
    @JsonProperty("totalCO2Kgs") val totalCO2Kgs: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SustainabilityInfo> = Creator()
    }

    // Each nullable field is written as a presence flag followed by its value
    class Creator : Parcelable.Creator<SustainabilityInfo> {
        /**
         * Reads in constructor order. A flag of 0 means null, and no value follows it, so a null
         * Long uses one int instead of an int and a long.
         */
        override fun createFromParcel(parcel: Parcel): SustainabilityInfo = SustainabilityInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble())

        override fun newArray(size: Int): Array<SustainabilityInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * For lastRequestedCoupon = 5 and all other fields null, the parcel holds int 1, long 5, then
     * four int 0 flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        lastRequestedCoupon?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        recycledBottles?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        registeredUser?.let {
            dest.writeInt(1)
            // Stores the Boolean as 1 or 0 after the flag, and the reader turns any non-zero value
            // back into true.
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        totalRequestedCoupons?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        totalCO2Kgs?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

    }
}
