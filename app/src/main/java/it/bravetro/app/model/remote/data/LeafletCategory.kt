/*
 * Carries a leaflet category decoded from JSON by Jackson and passes it between Android components
 * as a Parcelable. Writing and reading use one fixed field order: code, name, image, then a
 * presence flag, a size and each product. Each product is written and read by Product's own parcel
 * code.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletCategory(
    @JsonProperty("code") var code: String? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("image") var image: String? = null,
    @JsonProperty("products") var products: List<Product>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(code)
        writeString(name)
        writeString(image)
        // Null and empty lists stay distinct. Null writes a 0 flag. A list of 2 writes 1, then 2,
        // then two products. An empty list writes 1, then 0, and reads back as an empty list.
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products?.size!!)
            products?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<LeafletCategory> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so a change on one side
         * must be matched on the other or later fields read misaligned data.
         */
        override fun createFromParcel(source: Parcel) = LeafletCategory(
            code = source.readString(),
            name = source.readString(),
            image = source.readString(),
            products = if (source.readInt() == 0) null
            else source.readInt().let { size ->
                ArrayList<Product>(size).apply {
                    repeat(size) {
                        add(
                            Product.CREATOR.createFromParcel(source)
                        )
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<LeafletCategory>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletCategory> = Creator()
    }
}
