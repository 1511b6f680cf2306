/*
 * Holds a leaflet's detail as received from JSON, including its validity window in milliseconds,
 * its PDF location and its product list, and parcels it for passing between Android components.
 * writeToParcel emits the six scalar fields in declaration order, then the products as a presence
 * flag, a count and each Product's own parcel data. Creator reads back exactly that sequence, so
 * any added field must go into both in the same position.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletDetailResponse(

    @JsonProperty("idFlyer") var leafletId: String? = null,
    @JsonProperty("anacanId") var anacanId: String? = null,
    @JsonProperty("cooperative") var cooperative: String? = null,
    @JsonProperty("startValidityInMillis") var startValidityInMillis: Long = 0L,
    @JsonProperty("endValidityInMilllis") var endValidityInMilllis: Long = 0L,
    @JsonProperty("flyerPdfUrl") var leafletPdfUrl: String? = null,
    @JsonProperty("products") var products: List<Product>? = null

) : Parcelable {

    ///////////////////////////////////////////////
    // SERIALIZZAZIONE
    ///////////////////////////////////////////////

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leafletId)
        dest.writeString(anacanId)
        dest.writeString(cooperative)
        dest.writeLong(startValidityInMillis)
        dest.writeLong(endValidityInMilllis)
        dest.writeString(leafletPdfUrl)

        // A null list is written as a single 0, while an empty list is written as 1 then 0, so
        // reading restores null and empty as distinct values.
        products?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (product: Product in it) {
                product.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<LeafletDetailResponse> {
        override fun createFromParcel(parcel: Parcel): LeafletDetailResponse {
            // Reads proceed in constructor order: three strings, the two validity longs, the PDF
            // string, then the product flag and count before each Product is rebuilt.
            return LeafletDetailResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else
                    MutableList(parcel.readInt()) { _ ->
                        (Product.CREATOR.createFromParcel(parcel))
                    }
            )
        }

        override fun newArray(size: Int): Array<LeafletDetailResponse?> {
            return arrayOfNulls(size)
        }

    }
}
