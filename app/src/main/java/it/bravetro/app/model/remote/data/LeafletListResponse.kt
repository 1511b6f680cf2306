/*
 * Carries the leaflet list under the flyerPdfList JSON key and parcels it in three steps. First
 * comes a presence int, 0 for null and 1 otherwise. Then comes the element count, then each
 * LeafletListDetailResponse in order. Reading mirrors these steps exactly.
 */
package it.bravetro.app.model.remote.data

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response holding the leaflet list
 */
data class LeafletListResponse(
    @JsonProperty("flyerPdfList") var leaflets: List<LeafletListDetailResponse>? = null
): GenericResponse() {
    companion object CREATOR : Parcelable.Creator<LeafletListResponse> {
        override fun createFromParcel(source : Parcel): LeafletListResponse = LeafletListResponse(
            source.run {
                if (readInt()==0) null else ArrayList<LeafletListDetailResponse>().apply {
                    // The count is read once when the range is built, and each element then reads
                    // its own fields from the parcel.
                    for (i in 0 until readInt()) add(LeafletListDetailResponse.CREATOR.createFromParcel(source))
                }
            }
        )
        override fun newArray(size: Int): Array<LeafletListResponse?> = arrayOfNulls(size)
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (leaflets==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(leaflets!!.size)
            // Elements must be written in list order, because createFromParcel appends them in the
            // order it reads them.
            leaflets!!.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
