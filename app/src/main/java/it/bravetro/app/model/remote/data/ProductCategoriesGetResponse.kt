/*
 * Holds the category list returned by the server and moves it through a Parcel. The write side
 * records a flag, a size and each Category's own fields. createFromParcel mirrors that sequence,
 * getting the per-item creator from kotlinx.parcelize instead of naming Category's CREATOR
 * directly.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

data class ProductCategoriesGetResponse(@JsonProperty("categories")
                                        val categories: List<Category>? = null) : GenericResponse() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(categories) {
      if (this == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // For two categories the stream is 1, 2, the first category, then the second; the reader
        // allocates an ArrayList of capacity 2 and loops twice.
        dest.writeInt(this.size)
        this.forEach { it.writeToParcel(dest, flags) }
      }
    }
  }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoriesGetResponse> = object : Parcelable.Creator<ProductCategoriesGetResponse> {
            override fun createFromParcel(source: Parcel): ProductCategoriesGetResponse {
                val categories = with(source) {
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val result = ArrayList<Category>(size)
                        repeat(size) {
                            // parcelableCreator looks up Category's creator from its reified type
                            // on every iteration.
                            result.add(parcelableCreator<Category>().createFromParcel(source))
                        }
                        result
                    }
                }

                return ProductCategoriesGetResponse(categories)
            }

            override fun newArray(size: Int): Array<ProductCategoriesGetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
