/*
 * Holds one leaflet subcategory's label, image path and id, mapped from JSON by Jackson, and
 * flattens it to a Parcel as three strings in a fixed order.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletConfigLowFixedSubCategory(
    @JsonProperty("label")
    val label: String? = null,

    @JsonProperty("imagePath")
    val imagePath: String? = null,

    @JsonProperty("idSottoCategory")
    val idSottoCategory: String? = null
) : Parcelable {
    /**
     * Writes inline with no header, so a parent parcel can embed subcategories one after another.
     * The field order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        writeString(imagePath)
        writeString(idSottoCategory)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LeafletConfigLowFixedSubCategory> {

        /**
         * Reads the three strings in the order they were written, and a null field comes back as
         * null.
         */
        override fun createFromParcel(source: Parcel): LeafletConfigLowFixedSubCategory =
            with(source) {
                LeafletConfigLowFixedSubCategory(
                    readString(),
                    readString(),
                    readString()
                )
            }

        override fun newArray(size: Int): Array<LeafletConfigLowFixedSubCategory?> = arrayOfNulls(size)
    }
}
