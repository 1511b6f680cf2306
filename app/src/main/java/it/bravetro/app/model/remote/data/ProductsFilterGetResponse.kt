/*
 * Wraps the list under the JSON key "list" as productFilterList and parcels it. Writing emits a
 * 0/1 null flag, the element count and each ProductFilter's three strings. createFromParcel reads
 * them in that sequence and rebuilds each entry with ProductFilter.CREATOR.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductsFilterGetResponse(@JsonProperty("list")
                                     val productFilterList: List<ProductFilter>? = null) : GenericResponse() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(productFilterList) {
      if (this == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(this.size)
        // Each filter writes exactly three strings, so a list of three filters writes 1, 3 and
        // then nine strings in total.
        this.forEach { it.writeToParcel(dest, flags) }
      }
    }
  }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsFilterGetResponse> = object : Parcelable.Creator<ProductsFilterGetResponse> {
            override fun createFromParcel(source: Parcel): ProductsFilterGetResponse {
                val productFilterList = with(source) {
                    // A 0 flag means the sender had null; no size follows, so nothing more is read
                    // for the list.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val result = ArrayList<ProductFilter>(size)
                        repeat(size) {
                            result.add(ProductFilter.CREATOR.createFromParcel(source))
                        }
                        result
                    }
                }

                return ProductsFilterGetResponse(productFilterList)
            }

            override fun newArray(size: Int): Array<ProductsFilterGetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
