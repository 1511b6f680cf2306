/*
 * A promotion record filled by JSON binding through its no-argument constructor and setters, and
 * parcelled as int, string, string, int. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

class Promotion() : Parcelable {
    @JsonProperty("productPrice")
    var productPrice = 0

    @JsonProperty("promotionId")
    var promotionId: String? = null

    @JsonProperty("promotionTypology")
    var promotionTypology: String? = null

    @JsonProperty("promotionValidity")
    var promotionValidity = 0

    /**
     * Called by CREATOR; it reads fields by position, in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this() {
        productPrice = parcel.readInt()
        promotionId = parcel.readString()
        promotionTypology = parcel.readString()
        promotionValidity = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productPrice)
        parcel.writeString(promotionId)
        parcel.writeString(promotionTypology)
        parcel.writeInt(promotionValidity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * Promotion instances.
     */
    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

}
