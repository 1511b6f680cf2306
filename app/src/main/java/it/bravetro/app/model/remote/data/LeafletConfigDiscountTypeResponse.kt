/*
 * Describes one leaflet discount type by its id, label and image path. Jackson reads it from JSON
 * by those property names. Android components pass it to each other as a Parcelable, whose Creator
 * rebuilds it from the same three strings.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class LeafletConfigDiscountTypeResponse(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("label") val label: String?= null,
    @JsonProperty("imagePath") val imagePath: String?= null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel, which reads id, label and imagePath back
     * in the same sequence, and a null field comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label)
        writeString(imagePath)
    }

    class Creator : Parcelable.Creator<LeafletConfigDiscountTypeResponse> {
        override fun createFromParcel(source: Parcel) = LeafletConfigDiscountTypeResponse(
            id = source.readString(),
            label = source.readString(),
            imagePath = source.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<LeafletConfigDiscountTypeResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletConfigDiscountTypeResponse> = Creator()
    }
}
