/*
 * Carries the products matched by a search and parcels them. It writes a null flag, then the
 * count, then each Product's own serialized form. The creator reads the same sequence through
 * Product.CREATOR, so Product's write and read sides must stay consistent for this list to
 * round-trip.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductsSearchPostResponse(@JsonProperty("products")
                                      val products: List<Product>? = null) : GenericResponse() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(products) {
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
    val CREATOR: Parcelable.Creator<ProductsSearchPostResponse> = object : Parcelable.Creator<ProductsSearchPostResponse> {
      override fun createFromParcel(source: Parcel): ProductsSearchPostResponse {
        val products = with(source) {
          if (readInt() == 0) {
            null
          } else {
            val size = readInt()
            val result = ArrayList<Product>(size)
            repeat(size) {
              // Each call reads exactly one Product's data from the shared source and leaves the
              // position at the next item.
              result.add(Product.CREATOR.createFromParcel(source))
            }
            result
          }
        }

        return ProductsSearchPostResponse(products)
      }

      override fun newArray(size: Int): Array<ProductsSearchPostResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
