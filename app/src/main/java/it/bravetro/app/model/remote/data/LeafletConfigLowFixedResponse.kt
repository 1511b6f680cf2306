/*
 * Holds one leaflet category with its label, image path and optional subcategory list. Jackson
 * fills it from JSON by property name, and it can be carried across Android Parcels. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, with the list written
 * behind a presence flag and a count.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletConfigLowFixedResponse(
    @JsonProperty("idCategory")
    val idCategory: String? = null,

    @JsonProperty("label")
    val label: String? = null,

    @JsonProperty("imagePath")
    val imagePath: String? = null,

    @JsonProperty("subcategoryList")
    val subcategoryList: List<LeafletConfigLowFixedSubCategory>? = null
) : Parcelable {
    /**
     * Writes the three strings first and then a flag: 0 for a null list, or 1 followed by the size
     * and each subcategory's own fields. For example, two subcategories give 1, 2 and then six
     * strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idCategory)
        writeString(label)
        writeString(imagePath)
        if (subcategoryList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subcategoryList.size)
            subcategoryList.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeafletConfigLowFixedResponse> {

        /**
         * Reads in write order. A flag of 0 restores null; otherwise the count sets how many
         * subcategories are read, so an empty list comes back empty rather than null.
         */
        override fun createFromParcel(source: Parcel): LeafletConfigLowFixedResponse =
            with(source) {
                LeafletConfigLowFixedResponse(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else ArrayList<LeafletConfigLowFixedSubCategory>()
                        .apply {
                            repeat(readInt()) {
                                // Subcategories are read back to back from the same parcel,
                                // matching the inline writes, which carry no per-item header.
                                add(
                                    LeafletConfigLowFixedSubCategory.createFromParcel(
                                        source
                                    )
                                )
                            }
                        }
                )
            }

        override fun newArray(size: Int): Array<LeafletConfigLowFixedResponse?> =
            arrayOfNulls(size)
    }
}
