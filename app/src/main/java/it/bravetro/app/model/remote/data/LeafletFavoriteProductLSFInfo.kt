/*
 * Holds one favorite product's string ids and two optional millisecond timestamps. Jackson maps it
 * from JSON, and Android can pass it between components as a Parcelable. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so any new field has to be
 * added to both in the same position. CREATOR sends unparceling through that constructor.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletFavoriteProductLSFInfo(

    @JsonProperty("lsfId")
    val lsfId: String? = null,

    @JsonProperty("anacanId")
    val anacanId: String? = null,

    @JsonProperty("idFlyer")
    val idFlyer: String? = null,

    @JsonProperty("startValidityInMillis")
    val startValidityInMillis: Long? = null,

    @JsonProperty("endValidityInMilllis")
    val endValidityInMilllis: Long? = null,

    @JsonProperty("userShopProductId")
    val userShopProductId: String? = null

) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readLong()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readLong()
        },
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lsfId)
        dest.writeString(anacanId)
        dest.writeString(idFlyer)
        // Parcel has no nullable long, so a 1/0 presence flag comes before each optional
        // timestamp, matching the constructor's readInt checks.
        with(startValidityInMillis) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this)
            }
        }
        with(endValidityInMilllis) {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this)
            }
        }
        dest.writeString(userShopProductId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeafletFavoriteProductLSFInfo> =
            object : Parcelable.Creator<LeafletFavoriteProductLSFInfo> {

                override fun createFromParcel(source: Parcel): LeafletFavoriteProductLSFInfo {
                    return LeafletFavoriteProductLSFInfo(source)
                }

                override fun newArray(size: Int): Array<LeafletFavoriteProductLSFInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
