/*
 * Holds three optional URL strings that Jackson fills from the matching JSON keys, and lets them
 * travel through an Android Parcel.
 */
package it.bravetro.app.model.remote.data.config

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Ecommerce(
    @JsonProperty("eCommerceIconImageUrl")
    var eCommerceIconImageUrl: String? = null,
    @JsonProperty("eCommerceLandingUrl")
    var eCommerceLandingUrl: String? = null,
    @JsonProperty("eCommerceGuestLandingUrl")
    var eCommerceGuestLandingUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Ecommerce> {
        override fun createFromParcel(parcel: Parcel): Ecommerce {
            // Reads the three strings back in the same order writeToParcel writes them; a null
            // written for any field comes back as null, and reordering either side would swap
            // values between fields.
            return Ecommerce(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Ecommerce?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.eCommerceIconImageUrl)
        parcel.writeString(this.eCommerceLandingUrl)
        parcel.writeString(this.eCommerceGuestLandingUrl)
    }
}
