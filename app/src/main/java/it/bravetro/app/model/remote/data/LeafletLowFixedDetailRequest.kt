/*
 * Carries the filters for loading a products list: an optional promotion start and end, plus three
 * optional category codes. Parcel has no nullable int, so each Int? is written as a presence flag
 * followed by the value when it is present. Strings go straight through writeString and
 * readString. For example, promotionStart = 5 with promotionEnd = null writes 1, 5, 0, and then
 * the three strings.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Parameters to load products list
 */
data class LeafletLowFixedDetailRequest(
    @JsonProperty("promotionStart") val promotionStart : Int? = null,
    @JsonProperty("promotionEnd") val promotionEnd : Int? = null,
    @JsonProperty("categoryCode")  val categoryCode : String?   = null,
    @JsonProperty("subCategoryCode") val subCategoryCode : String? = null,
    @JsonProperty("subCategoryLeafCode") val subCategoryLeafCode : String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeafletLowFixedDetailRequest> {
        /**
         * Each conditional reads the flag first and reads the value only when the flag is
         * non-zero, mirroring writeToParcel. The two ints and then the three strings must keep the
         * same order on both sides.
         */
        override fun createFromParcel(source : Parcel): LeafletLowFixedDetailRequest = LeafletLowFixedDetailRequest(
            if (source.readInt()==0) null else source.readInt(),
            if (source.readInt()==0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
        )
        override fun newArray(size: Int): Array<LeafletLowFixedDetailRequest?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (promotionStart==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // promotionStart is a val, so the null check above smart-casts it to Int here.
            dest.writeInt(promotionStart)
        }
        if (promotionEnd==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(promotionEnd)
        }
        // The strings are written after both int pairs, which is where createFromParcel expects
        // them.
        dest.writeString(categoryCode)
        dest.writeString(subCategoryCode)
        dest.writeString(subCategoryLeafCode)
    }
}
