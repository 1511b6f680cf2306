/*
 * A single filter entry with a typology id, a label and an image path, read from JSON and passed
 * through a Parcel as three strings.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductFilter(@JsonProperty("idTypology")
                         val idTypology: String? = null,
                         @JsonProperty("label")
                         val label: String? = null,
                         @JsonProperty("imagePath")
                         val imagePath: String? = null) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // Fields are written as nullable strings in this fixed order. createFromParcel reads them by
      // position, so reordering either side silently swaps values.
      writeString(idTypology)
      writeString(label)
      writeString(imagePath)
    }
  }

  override fun describeContents(): Int {
    // Zero declares that the parcelled data holds no special objects such as file descriptors.
    return 0
  }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFilter> = object : Parcelable.Creator<ProductFilter> {
            override fun createFromParcel(source: Parcel): ProductFilter {
                return with(source) {
                    ProductFilter(
                        readString(),
                        readString(),
                        readString())
                }
            }

            override fun newArray(size: Int): Array<ProductFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
