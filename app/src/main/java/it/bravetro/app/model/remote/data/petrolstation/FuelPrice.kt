/*
 * Holds one fuel's price entry and flattens it into a Parcel. Each nullable number or boolean is
 * written as a 0/1 presence int, followed by the value only when it is present. The parcel
 * constructor reads those ints in exactly the write order, which works because Kotlin evaluates
 * constructor arguments left to right.
 */
package it.bravetro.app.model.remote.data.petrolstation

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class FuelPrice(
    @JsonProperty("served") val served: Boolean? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("order") val order: Int? = null,
    @JsonProperty("price") val price: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as an int: true gives the ints 1, 1, false gives 1, 0, and null
        // gives a lone 0 with no value after it.
        if (served == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (served) 1 else 0)
        }
        parcel.writeString(label)
        parcel.writeString(name)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelPrice> {
        override fun createFromParcel(parcel: Parcel): FuelPrice {
            return FuelPrice(parcel)
        }

        override fun newArray(size: Int): Array<FuelPrice?> {
            return arrayOfNulls(size)
        }
    }
}
