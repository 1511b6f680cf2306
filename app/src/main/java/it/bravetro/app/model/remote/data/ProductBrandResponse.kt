/*
 * Carries a brand list from a JSON response and flattens it into a Parcel so it can pass between
 * Android components. writeToParcel emits a presence flag, a count and then each Brand in turn.
 * The CREATOR reads those values back in the same order, so the write and read sides must change
 * together.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductBrandResponse(@JsonProperty("productBrands")
                                val productBrands: List<Brand>? = null): GenericResponse() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(productBrands) {
      // A null list is written as a lone 0, while an empty list becomes 1 then 0, so the reader
      // can restore null and empty as different values.
      if (this == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(this.size)
        this.forEach { it.writeToParcel(dest, flags) }
      }
    }
  }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBrandResponse> = object : Parcelable.Creator<ProductBrandResponse> {
            override fun createFromParcel(source: Parcel): ProductBrandResponse {
                val productBrands = with(source) {
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val result = ArrayList<Brand>(size)
                        repeat(size) {
                            result.add(Brand.CREATOR.createFromParcel(source))
                        }
                        result
                    }
                }

                return ProductBrandResponse(productBrands)
            }

            override fun newArray(size: Int): Array<ProductBrandResponse?> {
                return arrayOfNulls(size)
            }

        }

    }
}
