/*
 * Describes a brand by id, label, image URL, colour string, brand and subBrand, all nullable and
 * defaulting to null. It is read from JSON and passed between Android components as a Parcelable.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class Brand constructor(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("imageUrl")
    val imageUrl: String? = null,
    @JsonProperty("rgbColor")
    val rgbColor: String? = null,
    @JsonProperty("brand")
    val brand: String? = null,
    @JsonProperty("subBrand")
    val subBrand: String? = null
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag Parcelable
     * defines.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position.
     * Adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(imageUrl)
        dest.writeString(rgbColor)
        dest.writeString(brand)
        dest.writeString(subBrand)
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(source: Parcel): Brand {
            return Brand(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
